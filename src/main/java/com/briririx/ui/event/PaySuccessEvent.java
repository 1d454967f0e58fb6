/*
 * Carries a payment result flag; prepayId stays null unless assigned directly.
 */
package com.briririx.ui.event;

public class PaySuccessEvent {
    public boolean paySucess;
    public String prepayId ;


    public PaySuccessEvent( boolean paySucess) {
        this.paySucess = paySucess;
    }
}
