/*
 * Declares the one-key test contract. The view supplies user, test, customer and phone identifiers
 * and receives remaining-time, time-out and start updates. The presenter fetches remaining time
 * and starts the test.
 */
package com.obdazo.func.test;

import com.obdazo.base.BasePresenter;
import com.obdazo.base.BaseView;

public interface OneKeyTestContract {
    interface View extends BaseView<Presenter>{
        Integer getUserId();

        Integer getTestId();

        String getCustomerNum();

        String getPhoneNum();

        void setRemainingTime(long remainingTime);

        void endOfTime();

        void startSuccess(int second);

        Integer getCustomerId();
    }
    interface Presenter extends BasePresenter{
        void getRemainingTime();

        void startTest();
    }
}
