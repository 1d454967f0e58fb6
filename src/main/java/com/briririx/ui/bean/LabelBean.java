/*
 * Holds one label with its tag count. E_States is the only boolean and the only mutable field, so
 * a caller can toggle it on a loaded object while the other fields stay as received.
 */
package com.briririx.ui.bean;

public class LabelBean {

    private String ID;
    private String E_Name;
    private String E_TagNum;
    private boolean E_States;

    public String getID() {
        return ID;
    }

    public String getE_Name() {
        return E_Name;
    }

    public String getE_TagNum() {
        return E_TagNum;
    }

    public boolean getE_States() {
        return E_States;
    }

    public void setE_States(boolean E_States) {
        this.E_States = E_States;
    }
}
