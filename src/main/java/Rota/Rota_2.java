/*
 * Mutable bean for a route: plain columns through getters and setters, plus two lists that start
 * empty rather than null. The list getters return the stored list itself, so callers add clients
 * and users by appending to it. The setters are named setRotaCliente and setRotaUsuario rather
 * than after the lists, and they replace a list outright.
 */
package Rota;

import java.util.ArrayList;

/**
 * Delivery route (table rota) with its clients and users.
 */
public class Rota_2 {

    private int id;
    private String nome;
    private String tipo;
    private String ativo;
    private String datahora_alteracao;
    /**
     * Starts empty rather than null, so a route with no clients gives an empty loop instead of an
     * exception.
     */
    private ArrayList<RotaCliente> listaRotaCliente = new ArrayList<>();
    private ArrayList<RotaUsuario> listaRotaUsuario = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }

    public ArrayList<RotaCliente> getListaRotaCliente() {
        return listaRotaCliente;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes by the caller
     * show here. Passing null makes getListaRotaCliente return null.
     */
    public void setRotaCliente(ArrayList<RotaCliente> listaRotaCliente) {
        this.listaRotaCliente = listaRotaCliente;
    }

    public ArrayList<RotaUsuario> getListaRotaUsuario() {
        return listaRotaUsuario;
    }

    /**
     * Same rule as setRotaCliente: the reference is kept, and null is stored as given.
     */
    public void setRotaUsuario(ArrayList<RotaUsuario> listaRotaUsuario) {
        this.listaRotaUsuario = listaRotaUsuario;
    }
}
