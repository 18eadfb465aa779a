/*
 * Mutable holder for five independent completion flags, one free-text value and two optional
 * integer identifiers. It has only plain getters and setters, so nothing links the flags to each
 * other or to the ids. A new instance starts with every flag false and both ids null.
 */
package com.obdazo.data.local.event;

public class ContractMsgEvent {

    private boolean annexCompleted;
    private boolean leaseItemCompleted;
    /**
     * The name says nothing of the content; it holds whatever text the caller sets and is null
     * until set.
     */
    private String string;
    private boolean serviceCompleted;
    private boolean singleItemCompleted;
    private boolean invoiceCompleted;
    /**
     * Boxed Integer, so null means the value was never set; unboxing a null result into an int
     * throws NullPointerException.
     */
    private Integer secondId;
    private Integer id;

    public boolean isAnnexCompleted() {
        return annexCompleted;
    }

    public void setAnnexCompleted(boolean annexCompleted) {
        this.annexCompleted = annexCompleted;
    }

    public boolean isLeaseItemCompleted() {
        return leaseItemCompleted;
    }

    public void setLeaseItemCompleted(boolean leaseItemCompleted) {
        this.leaseItemCompleted = leaseItemCompleted;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isServiceCompleted() {
        return serviceCompleted;
    }

    public void setServiceCompleted(boolean serviceCompleted) {
        this.serviceCompleted = serviceCompleted;
    }

    public boolean isSingleItemCompleted() {
        return singleItemCompleted;
    }

    public void setSingleItemCompleted(boolean singleItemCompleted) {
        this.singleItemCompleted = singleItemCompleted;
    }

    public boolean isInvoiceCompleted() {
        return invoiceCompleted;
    }

    public void setInvoiceCompleted(boolean invoiceCompleted) {
        this.invoiceCompleted = invoiceCompleted;
    }

    public Integer getSecondId() {
        return secondId;
    }

    public void setSecondId(Integer secondId) {
        this.secondId = secondId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
