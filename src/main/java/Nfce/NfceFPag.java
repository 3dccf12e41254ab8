/*
 * Holds one payment entry: its type and description codes, paid amount, original amount and
 * change, plus card data (integration type, cnpj, brand and authorization). It is a mutable holder
 * with plain getters and setters. No method calculates anything or enforces a relation between
 * fpag_vpag, fpag_vpagOriginal and fpag_vtroco, so callers must keep those consistent.
 */
package Nfce;

public class NfceFPag {

    /**
     * Defaults to 0 until setId_pagamento is called.
     */
    private int id_pagamento;
    private String fpag_indpag;
    private String fpag_tpag;
    private String fpag_xpag;
    /**
     * Amounts are doubles, so values such as 0.1 + 0.2 are not held exactly; rounding to cents is
     * up to whoever reads them.
     */
    private double fpag_vpag;
    private double fpag_vpagOriginal;
    private double fpag_vtroco;

    /**
     * The card fields are independent of the fpag fields. Nothing here clears them when the
     * payment type is not a card, so they keep whatever was last set.
     */
    private String cart_tpintegra;
    private String cart_cnpj;
    private String cart_tband;
    private String cart_caut;

    public String getFpag_tpag() {
        return fpag_tpag;
    }

    public void setFpag_tpag(String fpag_tpag) {
        this.fpag_tpag = fpag_tpag;
    }

    public double getFpag_vpag() {
        return fpag_vpag;
    }

    public void setFpag_vpag(double fpag_vpag) {
        this.fpag_vpag = fpag_vpag;
    }

    public String getCart_tpintegra() {
        return cart_tpintegra;
    }

    public void setCart_tpintegra(String cart_tpintegra) {
        this.cart_tpintegra = cart_tpintegra;
    }

    public String getCart_cnpj() {
        return cart_cnpj;
    }

    public void setCart_cnpj(String cart_cnpj) {
        this.cart_cnpj = cart_cnpj;
    }

    public String getCart_tband() {
        return cart_tband;
    }

    public void setCart_tband(String cart_tband) {
        this.cart_tband = cart_tband;
    }

    public String getCart_caut() {
        return cart_caut;
    }

    public void setCart_caut(String cart_caut) {
        this.cart_caut = cart_caut;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public double getFpag_vpagOriginal() {
        return fpag_vpagOriginal;
    }

    public void setFpag_vpagOriginal(double fpag_vpagOriginal) {
        this.fpag_vpagOriginal = fpag_vpagOriginal;
    }

    public String getFpag_indpag() {
        return fpag_indpag;
    }

    public void setFpag_indpag(String fpag_indpag) {
        this.fpag_indpag = fpag_indpag;
    }

    public String getFpag_xpag() {
        return fpag_xpag;
    }

    public void setFpag_xpag(String fpag_xpag) {
        this.fpag_xpag = fpag_xpag;
    }

    public double getFpag_vtroco() {
        return fpag_vtroco;
    }

    public void setFpag_vtroco(double fpag_vtroco) {
        this.fpag_vtroco = fpag_vtroco;
    }

}
