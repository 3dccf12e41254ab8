/*
 * Holds a record's header fields (document, type, status, timestamps, the tipo_clifor, id_clifor
 * and nome_clifor group, totals and nfe) together with optional related Usuario_2, LocalEstoque_2
 * and SyteBex_2 objects and a list of SaidaDet lines. It is a plain mutable bean in which each
 * setter stores its argument as given and no field is derived from another, so callers must keep
 * ids, objects, totals and lines consistent themselves.
 */
package Saida;

import LocalEstoque.LocalEstoque_2;

import SyteBex.SyteBex_2;

import Usuario.Usuario_2;

import java.util.ArrayList;

public class Saida_2 {

    /**
     * Ids start at 0 and strings at null, so an unset id cannot be told apart from an explicit 0.
     */
    private int id = 0;
    private int id_empresa = 0;
    private int id_localestoque = 0;
    private int id_sytebex = 0;

    private int id_usuario = 0;
    /**
     * id_usuariocancel and datahora_cancel are independent fields; nothing here sets them together
     * or ties them to status.
     */
    private int id_usuariocancel = 0;
    private String documento = null;
    private String tipo = null;
    private String tipo_descricao = null; // Tipo da entrada ou saida
    private String status = null;
    /**
     * Both date-times are kept as plain strings, so no format, time zone or ordering is checked
     * here.
     */
    private String data_hora = null;
    private String datahora_cancel = null;
    /**
     * The name is stored on its own and is not looked up from id_clifor or tipo_clifor.
     */
    private String tipo_clifor = null;
    private int id_clifor = 0;
    private String nome_clifor = null;

    private String obs = null;
    /**
     * Totals are stored as given and are not recomputed from listaSaidaDet; both start at 0.
     */
    private double total_custo = 0;
    private double total_venda = 0;
    /**
     * With no initializer nfe still starts as null, like the other strings.
     */
    private String nfe;
    /**
     * The related objects are held apart from their ids. Setting id_usuario, id_localestoque or
     * id_sytebex does not load or replace these objects, and setting an object does not
     * change its id.
     */
    private Usuario_2 usuario;
    private LocalEstoque_2 localEstoque;
    private SyteBex_2 syteBex;
    /**
     * Stays null until setListaSaidaDet is called, so readers must check for null before
     * iterating.
     */
    private ArrayList<SaidaDet> listaSaidaDet;

    /**
     * Leaves every field at its declared default; nothing is loaded.
     */
    public Saida_2() {
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getDatahora_cancel() {
        return datahora_cancel;
    }

    public void setDatahora_cancel(String datahora_cancel) {
        this.datahora_cancel = datahora_cancel;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_clifor() {
        return id_clifor;
    }

    public void setId_clifor(int id_clifor) {
        this.id_clifor = id_clifor;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_usuariocancel() {
        return id_usuariocancel;
    }

    public void setId_usuariocancel(int id_usuariocancel) {
        this.id_usuariocancel = id_usuariocancel;
    }

    public String getNome_clifor() {
        return nome_clifor;
    }

    public void setNome_clifor(String nome_clifor) {
        this.nome_clifor = nome_clifor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo_clifor() {
        return tipo_clifor;
    }

    public void setTipo_clifor(String tipo_clifor) {
        this.tipo_clifor = tipo_clifor;
    }

    public String getTipo_descricao() {
        return tipo_descricao;
    }

    public void setTipo_descricao(String tipo_descricao) {
        this.tipo_descricao = tipo_descricao;
    }

    public double getTotal_custo() {
        return total_custo;
    }

    public void setTotal_custo(double total_custo) {
        this.total_custo = total_custo;
    }

    public double getTotal_venda() {
        return total_venda;
    }

    public void setTotal_venda(double total_venda) {
        this.total_venda = total_venda;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public Usuario_2 getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario_2 usuario) {
        this.usuario = usuario;
    }

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public LocalEstoque_2 getLocalEstoque() {
        return localEstoque;
    }

    public void setLocalEstoque(LocalEstoque_2 localEstoque) {
        this.localEstoque = localEstoque;
    }

    public ArrayList<SaidaDet> getListaSaidaDet() {
        return listaSaidaDet;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so adding to that list later changes
     * what getListaSaidaDet returns.
     */
    public void setListaSaidaDet(ArrayList<SaidaDet> listaSaidaDet) {
        this.listaSaidaDet = listaSaidaDet;
    }

    public String getNfe() {
        return nfe;
    }

    public void setNfe(String nfe) {
        this.nfe = nfe;
    }

    public int getId_sytebex() {
        return id_sytebex;
    }

    public void setId_sytebex(int id_sytebex) {
        this.id_sytebex = id_sytebex;
    }

    public SyteBex_2 getSyteBex() {
        return syteBex;
    }

    public void setSyteBex(SyteBex_2 syteBex) {
        this.syteBex = syteBex;
    }
    
}
