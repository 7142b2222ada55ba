/*
 * Holds one int value, everything, behind a getter and a setter; it reads 0 until it is set.
 */
package com.branevo.extrefastvpn.model;

public class AnswerModel {

    private int everything;

    public int getEverything () {
        return everything;
    }

    public void setEverything (int everything) {
        this.everything = everything;
    }
}
