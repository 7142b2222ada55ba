/*
 * Wraps one ArrayList of BillingModel; getBillingMode returns the stored list itself, so edits
 * through it change this object, and it is null until set.
 */
package com.branevo.extrefastvpn.model;

import java.util.ArrayList;

public class BillingSecondModel {

    private ArrayList<BillingModel> billingMode;

    public ArrayList<BillingModel> getBillingMode () {
        return billingMode;
    }

    public void setBillingMode (ArrayList<BillingModel> billingMode) {
        this.billingMode = billingMode;
    }
}
