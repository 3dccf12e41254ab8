/*
 * Holds one stock-transfer header as a plain data object with no logic of its own. It keeps origin
 * and destination company ids, supplier, client and user ids, type and status text, cost and sale
 * totals, and date-times stored as strings. It can also carry optional linked objects (supplier,
 * stock location, SyteBex, company) and a list of TransferenciaDet items. Each getter returns its
 * field and each setter overwrites it, so the object's state is whatever the last caller set.
 */
package Transferencia;

import Empresa.Empresa_2;

import Fornecedor.Fornecedor_2;

import LocalEstoque.LocalEstoque_2;

import SyteBex.SyteBex_2;

import java.util.ArrayList;

public class Transferencia_2 {

    /**
     * Numeric ids start at 0. id_localestoque, id_fornecedor and id_cliente have no initializer,
     * so they are also 0 by Java's default, and 0 is what an unset id reads as.
     */
    private int id = 0;
    private int id_empresa = 0;
    private int id_localestoque;
    private int id_empresadestino = 0;
    private int id_sytebex = 0;
    private int id_fornecedor;
    private int id_cliente;
    private int id_usuario = 0;
    private int id_usuariocancel = 0;
    /**
     * Text fields, including the date-time values kept as strings, are null until set, so readers
     * must allow for null.
     */
    private String nfe;
    private String tipo = null;
    private String tipo_descricao;
    private String status = null;
    private String documento = null;
    private String data_hora = null;
    private String data_horacancel = null;
    /**
     * Totals start at 0.00 and are only stored, never computed from the items in this class.
     * Keeping them consistent with the item list is up to the caller.
     */
    private double total_custo = 0.00;
    private double total_venda = 0.00;
    private String obs = null;
    /**
     * The display names are stored apart from the ids, and nothing here derives them from
     * id_empresa or id_empresadestino.
     */
    private String empresaDestinoNome;
    private String empresaOrigemNome;
    /**
     * Linked objects are held beside their numeric ids with no syncing between them. Setting
     * id_fornecedor leaves fornecedor unchanged, and the reverse, so both must be set to match.
     */
    private Fornecedor_2 fornecedor;
    /**
     * Stays null until setListaTransferenciaDet is called, so an absent list and an empty list are
     * different states.
     */
    private ArrayList<TransferenciaDet> transferenciaDet;
    private LocalEstoque_2 localEstoque;
    private SyteBex_2 syteBex;
    private Empresa_2 empresa;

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

    public int getId_empresadestino() {
        return id_empresadestino;
    }

    public void setId_empresadestino(int id_empresadestino) {
        this.id_empresadestino = id_empresadestino;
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

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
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

    public String getTipo_descricao() {
        return tipo_descricao;
    }

    public void setTipo_descricao(String tipo_descricao) {
        this.tipo_descricao = tipo_descricao;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's items.
     */
    public ArrayList<TransferenciaDet> getListaTransferenciaDet() {
        return transferenciaDet;
    }

    /**
     * Keeps the given reference, not a copy, so later changes to the caller's list show up here.
     */
    public void setListaTransferenciaDet(ArrayList<TransferenciaDet> transferenciaDet) {
        this.transferenciaDet = transferenciaDet;
    }

    public String getEmpresaDestinoNome() {
        return empresaDestinoNome;
    }

    public void setEmpresaDestinoNome(String empresaDestinoNome) {
        this.empresaDestinoNome = empresaDestinoNome;
    }

    public int getId_fornecedor() {
        return id_fornecedor;
    }

    public void setId_fornecedor(int id_fornecedor) {
        this.id_fornecedor = id_fornecedor;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getEmpresaOrigemNome() {
        return empresaOrigemNome;
    }

    public void setEmpresaOrigemNome(String empresaOrigemNome) {
        this.empresaOrigemNome = empresaOrigemNome;
    }

    public String getNfe() {
        return nfe;
    }

    public void setNfe(String nfe) {
        this.nfe = nfe;
    }

    public Fornecedor_2 getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor_2 fornecedor) {
        this.fornecedor = fornecedor;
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

    public Empresa_2 getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa_2 empresa) {
        this.empresa = empresa;
    }

}
