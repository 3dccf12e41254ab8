/*
 * Stands in for the data class of the same name of the Ministry of Health's Farmácia Popular web
 * service client (org.datasus.service), which no registry serves: only the members the program and
 * the service stand-in use.
 */
package org.datasus.service;

/**
 * Credentials sent with every call: the pharmacy's login and password and the seller's CPF and password.
 */
public class UsuarioFarmaciaDTO {

    private String usuarioFarmacia;
    private String senhaFarmacia;
    private String usuarioVendedor;
    private String senhaVendedor;

    public String getUsuarioFarmacia() {
        return usuarioFarmacia;
    }

    public void setUsuarioFarmacia(String usuarioFarmacia) {
        this.usuarioFarmacia = usuarioFarmacia;
    }

    public String getSenhaFarmacia() {
        return senhaFarmacia;
    }

    public void setSenhaFarmacia(String senhaFarmacia) {
        this.senhaFarmacia = senhaFarmacia;
    }

    public String getUsuarioVendedor() {
        return usuarioVendedor;
    }

    public void setUsuarioVendedor(String usuarioVendedor) {
        this.usuarioVendedor = usuarioVendedor;
    }

    public String getSenhaVendedor() {
        return senhaVendedor;
    }

    public void setSenhaVendedor(String senhaVendedor) {
        this.senhaVendedor = senhaVendedor;
    }
}
