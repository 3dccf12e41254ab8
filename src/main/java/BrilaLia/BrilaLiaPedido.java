/*
 * Holds one order: its header values, the linked client and user, and two child lists of
 * BrilaLiaPedidoDet and BrilaLiaPedidoRec entries. The class only stores values. No method
 * computes total, subtotal, discount or surcharge from one another or from the lists, so callers
 * must keep them consistent. The constructor sets every number to zero, the listed strings to null
 * and both lists to empty.
 */
package BrilaLia;

import Cliente.Cliente_2;

import Usuario.Usuario_2;

import java.util.ArrayList;

public class BrilaLiaPedido {
    
    private int id;
    private int id_fv;
    private int id_empresa;
    private int id_cliente;
    /**
     * id_usuario_acao and datahora_acao are kept apart from id_usuario and datahora; no setter
     * copies one into the other.
     */
    private int id_usuario;
    private int id_usuario_acao;
    private String versaoApp;
    private String schemadb;
    private String status;    
    /**
     * Dates are plain strings; no format is checked or converted here.
     */
    private String datahora;
    private String datahora_acao;       
    private double total;
    /**
     * desconto and valor_desconto are separate fields with no computed link between them. The same
     * holds for acrescimo and valor_acrescimo and their renmefen counterparts.
     */
    private double desconto;   
    private double valor_desconto;
    private double valor_desconto_renmefen;   
    private double acrescimo;   
    private double valor_acrescimo; 
    private double valor_acrescimo_renmefen; 
    private double subtotal;
    private String observacao;
    private String historico;
    /**
     * cliente, usuario, UsuarioNome and ClienteNome are not set by the constructor, so they stay
     * null until their setters run. They are also not kept in step with id_cliente or id_usuario.
     */
    private Cliente_2 cliente;
    private Usuario_2 usuario;
    private String UsuarioNome;
    private String ClienteNome;
    /**
     * Both lists start empty, so their getters return a usable list unless a setter has replaced
     * it with null.
     */
    private ArrayList<BrilaLiaPedidoDet> brilaLiaPedidoDet;
    private ArrayList<BrilaLiaPedidoRec> brilaLiaPedidoRec;
    
    public BrilaLiaPedido(){
        brilaLiaPedidoDet = new ArrayList<>();
        brilaLiaPedidoRec = new ArrayList<>();
        id = 0;
        id_fv = 0;
        id_empresa = 0;
        id_cliente = 0;
        id_usuario = 0;
        id_usuario_acao = 0;
        versaoApp = null;
        schemadb = null;
        status = null;
        datahora = null;
        datahora_acao = null;
        total = 0;
        desconto = 0;
        valor_desconto = 0;
        valor_desconto_renmefen = 0;        
        acrescimo = 0;
        valor_acrescimo = 0;
        valor_acrescimo_renmefen = 0;
        subtotal = 0;
        observacao = null;
        historico = null;
    }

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

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getDatahora() {
        return datahora;
    }

    public void setDatahora(String datahora) {
        this.datahora = datahora;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDesconto() {
        return desconto;
    }

    public void setDesconto(double desconto) {
        this.desconto = desconto;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public double getAcrescimo() {
        return acrescimo;
    }

    public void setAcrescimo(double acrescimo) {
        this.acrescimo = acrescimo;
    }

    public double getValor_acrescimo() {
        return valor_acrescimo;
    }

    public void setValor_acrescimo(double valor_acrescimo) {
        this.valor_acrescimo = valor_acrescimo;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }            

    /**
     * Returns the stored list itself, so adding to it changes this order's items directly.
     */
    public ArrayList<BrilaLiaPedidoDet> getListaBrilaLiaPedidoDet() {
        return brilaLiaPedidoDet;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list show up in the order.
     */
    public void setListaBrilaLiaPedidoDet(ArrayList<BrilaLiaPedidoDet> brilaLiaPedidoDet) {
        this.brilaLiaPedidoDet = brilaLiaPedidoDet;
    }

    public ArrayList<BrilaLiaPedidoRec> getListaBrilaLiaPedidoRec() {
        return brilaLiaPedidoRec;
    }

    public void setListaBrilaLiaPedidoRec(ArrayList<BrilaLiaPedidoRec> brilaLiaPedidoRec) {
        this.brilaLiaPedidoRec = brilaLiaPedidoRec;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatahora_acao() {
        return datahora_acao;
    }

    public void setDatahora_acao(String datahora_acao) {
        this.datahora_acao = datahora_acao;
    }

    public int getId_usuario_acao() {
        return id_usuario_acao;
    }

    public void setId_usuario_acao(int id_usuario_acao) {
        this.id_usuario_acao = id_usuario_acao;
    }
    
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }
    
    public Cliente_2 getCliente() {
        return cliente;
    }

    public void setCliente(Cliente_2 cliente) {
        this.cliente = cliente;
    }

    public String getUsuarioNome() {
        return UsuarioNome;
    }

    /**
     * The parameter has the same capitalized name as the field, so the explicit this is needed to
     * reach the field.
     */
    public void setUsuarioNome(String UsuarioNome) {
        this.UsuarioNome = UsuarioNome;
    }

    public String getClienteNome() {
        return ClienteNome;
    }

    public void setClienteNome(String ClienteNome) {
        this.ClienteNome = ClienteNome;
    }

    public int getId_fv() {
        return id_fv;
    }

    /**
     * id_fv is stored apart from id; setting one never changes the other.
     */
    public void setId_fv(int id_fv) {
        this.id_fv = id_fv;
    }

    public Usuario_2 getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario_2 usuario) {
        this.usuario = usuario;
    }

    public String getSchemadb() {
        return schemadb;
    }

    public void setSchemadb(String schemadb) {
        this.schemadb = schemadb;
    }

    public double getValor_desconto_renmefen() {
        return valor_desconto_renmefen;
    }

    public void setValor_desconto_renmefen(double valor_desconto_renmefen) {
        this.valor_desconto_renmefen = valor_desconto_renmefen;
    }

    public double getValor_acrescimo_renmefen() {
        return valor_acrescimo_renmefen;
    }

    public void setValor_acrescimo_renmefen(double valor_acrescimo_renmefen) {
        this.valor_acrescimo_renmefen = valor_acrescimo_renmefen;
    }       
    
}
