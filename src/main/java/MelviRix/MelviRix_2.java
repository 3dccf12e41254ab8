/*
 * Holds one melvirix row as a mutable bean, plus gourmet data added by some MelviRixDao reads.
 * Every read method sets the seven row fields. Only getListaMesaGourmet sets the four gourmet_
 * scalar fields. Getters return the stored references, so changing a returned list changes this
 * bean's list.
 */
package MelviRix;

import Gourmet.GourmetDet;
import Gourmet.Gourmet_2;

import java.util.ArrayList;

/**
 * Row of melvirix plus data attached by MelviRixDao. capacidade and ativo are kept as
 * strings just as they are read from the row.
 */
public class MelviRix_2 {

    /**
     * The default 0 is also what getMelviRixConsumo returns when no row matched.
     */
    private int     id          = 0;
    private String  tipo        = null;
    private String  nome        = null;
    private String  capacidade  = null;
    private String  status      = null;
    private String  motivo      = null;
    /**
     * Holds the column's text. getListaMesaAtiva and getListaMesaGourmet select only rows where it
     * equals 1.
     */
    private String  ativo       = null;
    
    /**
     * getListaMesaGourmet stores an empty string here instead of null. On beans from other methods
     * the field stays null.
     */
    private String  gourmet_apelido;
    private String  gourmet_datahora_ultimopedido;
    private String  gourmet_loginUsuario;
    /**
     * Defaults to 0.0. getListaMesaGourmet also stores 0.0 when no open gourmet row joined.
     */
    private double  gourmet_total;
    
    /**
     * gourmet, gourmetDet and gourmetDetAgrupado are set only by getMelviRixConsumo and stay
     * null otherwise.
     */
    private Gourmet_2 gourmet;
    /**
     * Holds the item list GourmetDao returns for this id.
     */
    private ArrayList<GourmetDet> gourmetDet;
    /**
     * Holds the grouped item list, fetched by its own GourmetDao query, separately from
     * gourmetDet.
     */
    private ArrayList<GourmetDet> gourmetDetAgrupado;
    
    public  int     getId         (){return id         ;}
    /**
     * alterar uses this id as the key of the row it overwrites.
     */
    public  void    setId         (int id ){this.id    = id          ;}

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCapacidade() {
        return capacidade;
    }

    public void setCapacidade(String capacidade) {
        this.capacidade = capacidade;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public Gourmet_2 getGourmet() {
        return gourmet;
    }

    public void setGourmet(Gourmet_2 gourmet) {
        this.gourmet = gourmet;
    }

    public ArrayList<GourmetDet> getGourmetDet() {
        return gourmetDet;
    }

    public void setGourmetDet(ArrayList<GourmetDet> gourmetDet) {
        this.gourmetDet = gourmetDet;
    }

    public String getGourmet_apelido() {
        return gourmet_apelido;
    }

    public void setGourmet_apelido(String gourmet_apelido) {
        this.gourmet_apelido = gourmet_apelido;
    }

    public String getGourmet_datahora_ultimopedido() {
        return gourmet_datahora_ultimopedido;
    }

    public void setGourmet_datahora_ultimopedido(String gourmet_datahora_ultimopedido) {
        this.gourmet_datahora_ultimopedido = gourmet_datahora_ultimopedido;
    }

    public String getGourmet_loginUsuario() {
        return gourmet_loginUsuario;
    }

    public void setGourmet_loginUsuario(String gourmet_loginUsuario) {
        this.gourmet_loginUsuario = gourmet_loginUsuario;
    }

    public double getGourmet_total() {
        return gourmet_total;
    }

    public void setGourmet_total(double gourmet_total) {
        this.gourmet_total = gourmet_total;
    }

    public ArrayList<GourmetDet> getGourmetDetAgrupado() {
        return gourmetDetAgrupado;
    }

    public void setGourmetDetAgrupado(ArrayList<GourmetDet> gourmetDetAgrupado) {
        this.gourmetDetAgrupado = gourmetDetAgrupado;
    }
    
}
