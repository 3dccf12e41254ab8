/*
 * Holds a PBM record as a mutable object: int ids, status and receipt strings, three money totals,
 * a list of PbmVendaDet items and a reference to a PbmTrnVenda. The constructor resets some of the
 * fields. Every other method is a plain getter or setter with no checks. Unlike PbmTrnVenda, the
 * item list is not created here, so getLista returns null until setLista is called.
 */
package Pbm;

import java.util.ArrayList;

public class PbmVenda {

    /**
     * Every id starts at 0, whether or not the constructor names it, so reading back 0 cannot be
     * told apart from an id that was never set.
     */
    private int id, id_empresa, id_venda, id_cliente, id_usuario, id_usuarioestorno;
    private String pbm;
    private String nfce;
    /**
     * This field is an int here, while PbmTrnVenda keeps numControleEstabelecimento as a String.
     * Carrying a value across needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private int controle;
    /**
     * Dates and times are plain strings, so nothing here checks their format or orders two of
     * them.
     */
    private String nsu, data_hora, datahora_estorno;
    /**
     * The status code is a String here, while PbmTrnVenda holds its status fields as int.
     */
    private String status_codigo, codigo_autorizacao, terminal, lote, status_mensagem;
    /**
     * The totals are doubles stored as given. subtotal, total and total_pbm are not computed from
     * each other or from the item list.
     */
    private double total, total_pbm, subtotal;
    private String cupom;
    private String comprovante1;
    private String comprovante2;
    private String arquivo;

    /**
     * This field has no starting list, so code that adds to getLista() before setLista runs meets
     * a null.
     */
    private ArrayList<PbmVendaDet> lista;
    /**
     * This reference is null on a fresh object. The setter shares the caller's PbmTrnVenda, so
     * changes made to it elsewhere are visible through getPbmTrnVenda.
     */
    private PbmTrnVenda pbmTrnVenda;

    /**
     * The constructor sets only some fields. id_empresa, id_cliente, id_usuario,
     * id_usuarioestorno, nfce, datahora_estorno and both comprovante strings keep Java's defaults,
     * which match the null and 0 assigned here. A fresh object therefore has every string, the
     * list and pbmTrnVenda null, and every number 0.
     */
    public PbmVenda() {
        this.id = 0;
        this.id_venda = 0;
        this.pbm = null;
        this.controle = 0;
        this.nsu = null;
        this.data_hora = null;
        this.codigo_autorizacao = null;
        this.terminal = null;
        this.lote = null;

        this.status_codigo = null;
        this.status_mensagem = null;

        this.total = 0;
        this.total_pbm = 0;
        this.subtotal = 0;

        this.cupom = null;
        this.arquivo = null;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getControle() {
        return controle;
    }

    public void setControle(int controle) {
        this.controle = controle;
    }

    public String getNsu() {
        return nsu;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public String getCodigo_autorizacao() {
        return codigo_autorizacao;
    }

    public void setCodigo_autorizacao(String codigo_autorizacao) {
        this.codigo_autorizacao = codigo_autorizacao;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public String getStatus_codigo() {
        return status_codigo;
    }

    public void setStatus_codigo(String status_codigo) {
        this.status_codigo = status_codigo;
    }

    public String getStatus_mensagem() {
        return status_mensagem;
    }

    public void setStatus_mensagem(String status_mensagem) {
        this.status_mensagem = status_mensagem;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public String getCupom() {
        return cupom;
    }

    public void setCupom(String cupom) {
        this.cupom = cupom;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    public String getPbm() {
        return pbm;
    }

    public void setPbm(String pbm) {
        this.pbm = pbm;
    }

    public double getTotal_pbm() {
        return total_pbm;
    }

    public void setTotal_pbm(double total_pbm) {
        this.total_pbm = total_pbm;
    }

    public PbmTrnVenda getPbmTrnVenda() {
        return pbmTrnVenda;
    }

    public void setPbmTrnVenda(PbmTrnVenda pbmTrnVenda) {
        this.pbmTrnVenda = pbmTrnVenda;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers check for null before
     * iterating.
     */
    public ArrayList<PbmVendaDet> getLista() {
        return lista;
    }

    public void setLista(ArrayList<PbmVendaDet> lista) {
        this.lista = lista;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public int getId_usuarioestorno() {
        return id_usuarioestorno;
    }

    public void setId_usuarioestorno(int id_usuarioestorno) {
        this.id_usuarioestorno = id_usuarioestorno;
    }

    public String getNfce() {
        return nfce;
    }

    public void setNfce(String nfce) {
        this.nfce = nfce;
    }

    public String getDatahora_estorno() {
        return datahora_estorno;
    }

    public void setDatahora_estorno(String datahora_estorno) {
        this.datahora_estorno = datahora_estorno;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getComprovante1() {
        return comprovante1;
    }

    public void setComprovante1(String comprovante1) {
        this.comprovante1 = comprovante1;
    }

    public String getComprovante2() {
        return comprovante2;
    }

    public void setComprovante2(String comprovante2) {
        this.comprovante2 = comprovante2;
    }

}
