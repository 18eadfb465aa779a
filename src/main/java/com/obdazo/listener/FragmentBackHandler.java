/*
 * Lets a fragment handle a back press; returns whether it consumed it.
 */
package com.obdazo.listener;

public interface FragmentBackHandler {
     boolean onBackPressed();
}
