/*
 * Holds the header of a sales order together with its item lines and payment entries: ids linking
 * it to company, client, user, operator and other records, the order totals, free-text notes,
 * status and display names. Nothing is calculated here. Totals are stored as set and are not
 * derived from the item list, and linked objects are kept apart from their ids. Both lists are
 * handed out and stored by reference, so whoever holds a list shares it with this object.
 */
package DorvoNex;

import Cliente.Cliente_2;

import Empresa.Empresa_2;

import java.util.ArrayList;

public class DorvoNex_2 {
    
    private int id =0;
    private int id_empresa =0;
    private int id_venda;
    private int id_balcao;
    private int id_cliente  =0;
    private int id_usuario = 0;
    private int id_caixa;
    private int id_operador = 0;
    private int id_forcavendapedido = 0;
    private int id_fv;
    private String data_hora=null;
    /**
     * total, sub_total, valor_desconto and valor_acrescimo are independent. Setting one never
     * updates another, and adding items to listaDorvoNexDet leaves all four unchanged.
     */
    private double total    =0;    
    private double valor_desconto =0;    
    private double valor_acrescimo =0;    
    private double sub_total =0;
    private String observacao=null;    
    private String historico=null;
    private String status   =null;  
    
    /**
     * Both lists start null, and no constructor or setter creates them, so calling add on a
     * getter's result before the matching setter runs throws NullPointerException.
     */
    private ArrayList<DorvoNexDet> listaDorvoNexDet;
    private ArrayList<DorvoNexRec> listaDorvoNexRec;
    /**
     * empresa and cliente are set apart from id_empresa and id_cliente, and UsuarioNome and
     * ClienteNome are set apart from both. The caller must keep each name and object matching its
     * id.
     */
    private Empresa_2 empresa;
    private Cliente_2 cliente;
    private String UsuarioNome;
    private String ClienteNome;
    /**
     * A second status String next to status; the two are stored and read independently.
     */
    private String brilaLiaStatus;
    
    
    /**
     * After this constructor every int is 0, every double is 0.0, and every String, list and
     * linked object is null. The assignments here give the same values the field declarations
     * already give.
     */
    public DorvoNex_2(){ 
        
         id_balcao=0;
         id_fv=0;
         data_hora=null;
         total    =0;    
         valor_desconto =0;    
         valor_acrescimo =0;    
         sub_total =0;
         observacao=null;    
         historico=null;
         status   =null;
     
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

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public double getValor_acrescimo() {
        return valor_acrescimo;
    }

    public void setValor_acrescimo(double valor_acrescimo) {
        this.valor_acrescimo = valor_acrescimo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<DorvoNexDet> getListaDorvoNexDet() {
        // Returns the stored list itself, not a copy, so adding or removing items through it
        // changes this order.
        return listaDorvoNexDet;
    }

    public void setListaDorvoNexDet(ArrayList<DorvoNexDet> listaDorvoNexDet) {
        // Keeps the caller's list reference, so later changes the caller makes to that list also
        // show up here.
        this.listaDorvoNexDet = listaDorvoNexDet;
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

    public double getSub_total() {
        return sub_total;
    }

    public void setSub_total(double sub_total) {
        this.sub_total = sub_total;
    }

    public ArrayList<DorvoNexRec> getListaDorvoNexRec() {
        return listaDorvoNexRec;
    }

    public void setListaDorvoNexRec(ArrayList<DorvoNexRec> listaDorvoNexRec) {
        this.listaDorvoNexRec = listaDorvoNexRec;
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

    public void setUsuarioNome(String UsuarioNome) {
        this.UsuarioNome = UsuarioNome;
    }

    public String getClienteNome() {
        return ClienteNome;
    }

    public void setClienteNome(String ClienteNome) {
        this.ClienteNome = ClienteNome;
    }

    public int getId_forcavendapedido() {
        return id_forcavendapedido;
    }

    public void setId_forcavendapedido(int id_forcavendapedido) {
        this.id_forcavendapedido = id_forcavendapedido;
    }

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public Empresa_2 getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa_2 empresa) {
        this.empresa = empresa;
    }

    public int getId_operador() {
        return id_operador;
    }

    public void setId_operador(int id_operador) {
        this.id_operador = id_operador;
    }


    public int getId_fv() {
        return id_fv;
    }

    public void setId_fv(int id_fv) {
        this.id_fv = id_fv;
    }

    public int getId_balcao() {
        return id_balcao;
    }

    public void setId_balcao(int id_balcao) {
        this.id_balcao = id_balcao;
    }



    public String getBrilaLiaStatus() {
        return brilaLiaStatus;
    }

    public void setBrilaLiaStatus(String brilaLiaStatus) {
        this.brilaLiaStatus = brilaLiaStatus;
    }
    
    }
