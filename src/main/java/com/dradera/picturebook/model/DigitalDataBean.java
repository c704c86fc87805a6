/*
 * Holds two string forms of a number, the capital form and the Arabic digit form; nothing here
 * converts one into the other or checks that they match.
 */
package com.dradera.picturebook.model;

public class DigitalDataBean {

    /**
     * 大写数字
     */
    private String digitalCapital;
    /**
     * 阿拉伯数字
     */
    private String digitalArab;

    public String getDigitalArab() {
        return digitalArab;
    }

    public void setDigitalArab(String digitalArab) {
        this.digitalArab = digitalArab;
    }

    public String getDigitalCapital() {
        return digitalCapital;
    }

    public void setDigitalCapital(String digitalCapital) {
        this.digitalCapital = digitalCapital;
    }
}
