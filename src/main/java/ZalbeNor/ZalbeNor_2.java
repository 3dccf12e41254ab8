/*
 * Plain holder for a transfer header: ids for company, users, source and destination stock
 * locations and a SyteBex record, text fields for dates, document, type, status and notes, the two
 * totals, display names and the line list. Each getter and setter reads or writes its one field,
 * with no checks or derivations.
 */
package ZalbeNor;

import SyteBex.SyteBex_2;

import java.util.ArrayList;

/**
 * Header of a transfer from id_localestoque to id_localestoquedestino. Its lines are held in
 * listaZalbeNorDet.
 */
public class ZalbeNor_2 {
// <editor-fold defaultstate="collapsed" desc="Atributos">

    private int id = 0;
    private int id_empresa = 0;
    /**
     * id_usuario and id_usuariocancel have no initializer, so they start at Java's default of 0,
     * the same value the other ids are given explicitly.
     */
    private int id_usuario;
    private int id_usuariocancel;
    private int id_localestoque = 0;
    private int id_localestoquedestino = 0;
    private int id_sytebex = 0;
    /**
     * Dates and times are kept as strings and stored exactly as set; no format is parsed or
     * checked here. Every String field starts null.
     */
    private String data_hora = null;
    private String data_horacancel = null;
    private String documento = null;
    private String tipo = null;
    private String tipo_descricao = null;
    private String status = null;
    /**
     * Header totals are not summed from listaZalbeNorDet. They keep whatever setTotal_custo and
     * setTotal_venda last stored, 0.0 by default.
     */
    private double total_custo = 0f;
    private double total_venda = 0f;
    private String obs = null;
    /**
     * Display names are set separately from the ids, and they start null. Setting id_localestoque,
     * id_localestoquedestino or id_empresa does not change them.
     */
    private String lcoalEstoqueNome;
    private String lcoalEstoqueDestinoNome;
    private String empresaNome;
    /**
     * Starts null, so getListaZalbeNorDet returns null until setListaZalbeNorDet runs.
     */
    private ArrayList<ZalbeNorDet> listaZalbeNorDet;
    /**
     * Independent of id_sytebex. Setting one never updates the other.
     */
    private SyteBex_2 syteBex;
// </editor-fold>

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public int getId_localestoquedestino() {
        return id_localestoquedestino;
    }

    public void setId_localestoquedestino(int id_localestoquedestino) {
        this.id_localestoquedestino = id_localestoquedestino;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getData_horacancel() {
        return data_horacancel;
    }

    public void setData_horacancel(String data_horacancel) {
        this.data_horacancel = data_horacancel;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo_descricao() {
        return tipo_descricao;
    }

    public void setTipo_descricao(String tipo_descricao) {
        this.tipo_descricao = tipo_descricao;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getLcoalEstoqueNome() {
        return lcoalEstoqueNome;
    }

    public void setLcoalEstoqueNome(String lcoalEstoqueNome) {
        this.lcoalEstoqueNome = lcoalEstoqueNome;
    }

    public String getLcoalEstoqueDestinoNome() {
        return lcoalEstoqueDestinoNome;
    }

    public void setLcoalEstoqueDestinoNome(String lcoalEstoqueDestinoNome) {
        this.lcoalEstoqueDestinoNome = lcoalEstoqueDestinoNome;
    }

    public ArrayList<ZalbeNorDet> getListaZalbeNorDet() {
        return listaZalbeNorDet;
    }

    /**
     * Stores the caller's list reference, not a copy, so later adds or removes on that list show
     * through this header.
     */
    public void setListaZalbeNorDet(ArrayList<ZalbeNorDet> listaZalbeNorDet) {
        this.listaZalbeNorDet = listaZalbeNorDet;
    }

    public String getEmpresaNome() {
        return empresaNome;
    }

    public void setEmpresaNome(String empresaNome) {
        this.empresaNome = empresaNome;
    }

    public int getId_usuariocancel() {
        return id_usuariocancel;
    }

    public void setId_usuariocancel(int id_usuariocancel) {
        this.id_usuariocancel = id_usuariocancel;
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
