/*
 * Forwards alias set and delete requests to JPush and skips anything not flagged as an alias
 * action. Before each request it stores the next sequence number in the shared static counter.
 * getInstance lazily creates one shared instance.
 */
package com.obdazo.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 设置和删除推送别名
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    /**
     * 每次操作的序号
     */
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null bean, or one with isAliasAction false, sends nothing and leaves the counter
        // unchanged.
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        // The parameter shadows the static field. The request below uses the number passed in, and
        // the field becomes the next one: if 5 is sent, sequence becomes 6.
        TagAliasOperatorHelper.sequence = sequence + 1;
        if (tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else if (tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
