/*
 * Wraps one support FragmentTransaction, begun when the builder is made, behind chained calls that
 * each return the builder. commit() ends the chain, and a second commit of the same transaction
 * throws.
 */
package com.alvavia.android.framework.support.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Builds and commits a support FragmentTransaction.
 */
public class FragmentTransactionBuilder {

    public enum AnimationType {
        /**
         * The fragments fade in and out.
         */
        Fade,
    }

    private final FragmentTransaction transaction;

    public FragmentTransactionBuilder(Context context, FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public FragmentTransactionBuilder animation(AnimationType type) {
        // A null type sets no transition and leaves the transaction's default.
        if (type == AnimationType.Fade) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return this;
    }

    public FragmentTransactionBuilder replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransactionBuilder addToBackStack() {
        // With a null name the entry can still be popped, but not found by name.
        transaction.addToBackStack(null);
        return this;
    }

    public int commit() {
        // Gives the back stack entry id when addToBackStack() was called, otherwise a negative
        // number.
        return transaction.commit();
    }
}
