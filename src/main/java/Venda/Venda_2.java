/*
 * A mutable data holder for one record that carries integer link ids, monetary amounts as doubles,
 * status, date and document numbers as strings, references to related objects, and two lists of
 * detail rows. It has no logic: each method returns or replaces exactly one field, and no setter
 * recalculates anything else. The constructor sets the starting state, with a fresh Cliente_2,
 * empty consumer strings and null nfc strings. Callers fill the fields by setters and read them by
 * getters in any order. Nothing keeps an id field matched to its object field, such as id_cliente
 * with cliente or id_operador with operador.
 */
package Venda;

import Caixa.Caixa_2;

import Cliente.Cliente_2;

import Empresa.Empresa_2;

import ObteZo.FPop;

import SyteBex.SyteBex_2;

import Pbm.PbmVenda;

import Recebimento.Recebimento_2;

import Usuario.Usuario_2;

import Voucher.VoucherDet;

import java.util.ArrayList;

public class Venda_2 {

    /**
     * Integer ids default to 0, which callers can read as "not linked". The exception is
     * id_dorvonex, which has no explicit initializer but is still 0 by Java field defaults.
     */
    private int id = 0;
    private int id_balcao = 0;
    private int id_os = 0;
    private int id_gourmet = 0;
    private int id_dorvonex;
    private int id_cliente = 0;
    private int id_usuario = 0;
    private int id_caixa = 0;
    private int id_empresa = 0;
    private int id_operador = 0;
    private int id_usuariocancel = 0;
    private int id_sytebex = 0;
    /**
     * All these String fields start null, so their getters return null until a setter runs, and
     * callers must check before calling String methods on them.
     */
    private String status = null;
    private String data_hora = null;
    private String datahora_cancelamento = null;
    private String emissor = null;
    private String nf = null;
    private String nfce = null;
    private String coo = null;
    /**
     * The amounts are stored exactly as given, with no rounding or sign check, and none is derived
     * from another: after setSub_total(100) and setValor_desconto(10), getTotal() still returns 0
     * until setTotal is called.
     */
    private double total = 0;
    private double valor_desconto = 0;
    private double valor_acrescimo = 0;
    private double sub_total = 0;
    /**
     * total_custo and total_cmv have no initializer but still start at 0.0 by Java field defaults,
     * the same as the explicitly zeroed amounts.
     */
    private double total_custo;
    private double total_cmv;
    /**
     * valor_troco is never computed from valor_recadado and total here: a caller that stores 50
     * received against a total of 42 must also store 8 itself.
     */
    private double valor_recadado = 0;
    private double valor_troco = 0;
    private String obs = null;

    /**
     * The constructor assigns a new Cliente_2, so getCliente() is not null on a new instance
     * unless setCliente(null) is called.
     */
    private Cliente_2 cliente;
    /**
     * ClienteNome and UsuarioNome are plain strings kept apart from cliente and the Usuario_2
     * fields, so changing one does not change the other.
     */
    private String ClienteNome;
    private String UsuarioNome;
    /**
     * fPop and the four Usuario_2 fields start as fresh objects, so their getters never return
     * null unless a setter stores null. pbmVenda, empresa, caixa, voucherDet and syteBex
     * start null.
     */
    private FPop fPop = new FPop();
    private PbmVenda pbmVenda;
    /**
     * Neither list has an initializer or is created in the constructor, so both getters return
     * null until a list is set, and code that loops over them must check first.
     */
    private ArrayList<VendaDet> listaDet;
    private ArrayList<Recebimento_2> listaRecebimento;
    private Usuario_2 usuarioAutoriza = new Usuario_2();
    private Usuario_2 vendedor = new Usuario_2();
    private Usuario_2 operador = new Usuario_2();
    private Usuario_2 usuariocancel = new Usuario_2();
    private Empresa_2 empresa;
    private Caixa_2 caixa;
    private VoucherDet voucherDet;
    private SyteBex_2 syteBex;

    /**
     * These consumer strings start as "" rather than null, so they can be concatenated or measured
     * without a null check on a new instance, unlike the nfc fields below.
     */
    private String consumidorNome;
    private String consumidorEndereco;
    private String consumidorNumero;
    private String consumidorComplemento;
    private String consumidorBairro;
    private String consumidorObs;
    private String nfc_cpfcnpj;
    private String nfc_nome;
    private String nfc_endereco;

    /**
     * Assigning null to ClienteNome and the nfc fields repeats the Java default. The constructor's
     * real effects are the new Cliente_2 and the non-null empty consumer strings.
     */
    public Venda_2() {
        ClienteNome = null;
        cliente = new Cliente_2();
        this.consumidorNome = "";
        this.consumidorEndereco = "";
        this.consumidorNumero = "";
        this.consumidorComplemento = "";
        this.consumidorBairro = "";
        this.consumidorObs = "";
        this.nfc_cpfcnpj = null;
        this.nfc_nome = null;
        this.nfc_endereco = null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_balcao() {
        return id_balcao;
    }

    public void setId_balcao(int id_balcao) {
        this.id_balcao = id_balcao;
    }

    public int getId_os() {
        return id_os;
    }

    public void setId_os(int id_os) {
        this.id_os = id_os;
    }

    public int getId_gourmet() {
        return id_gourmet;
    }

    public void setId_gourmet(int id_gourmet) {
        this.id_gourmet = id_gourmet;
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

    public int getId_caixa() {
        return id_caixa;
    }

    public void setId_caixa(int id_caixa) {
        this.id_caixa = id_caixa;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_operador() {
        return id_operador;
    }

    public void setId_operador(int id_operador) {
        this.id_operador = id_operador;
    }

    /**
     * This id is stored apart from the usuariocancel object, and neither setter updates the other.
     */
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getDatahora_cancelamento() {
        return datahora_cancelamento;
    }

    public void setDatahora_cancelamento(String datahora_cancelamento) {
        this.datahora_cancelamento = datahora_cancelamento;
    }

    public String getEmissor() {
        return emissor;
    }

    public void setEmissor(String emissor) {
        this.emissor = emissor;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public String getNfce() {
        return nfce;
    }

    public void setNfce(String nfce) {
        this.nfce = nfce;
    }

    public String getCoo() {
        return coo;
    }

    public void setCoo(String coo) {
        this.coo = coo;
    }

    public double getTotal() {
        return total;
    }

    /**
     * setTotal stores the figure as passed. It does not check it against sub_total, valor_desconto
     * or valor_acrescimo.
     */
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

    public double getSub_total() {
        return sub_total;
    }

    public void setSub_total(double sub_total) {
        this.sub_total = sub_total;
    }

    public double getValor_recadado() {
        return valor_recadado;
    }

    public void setValor_recadado(double valor_recadado) {
        this.valor_recadado = valor_recadado;
    }

    public double getValor_troco() {
        return valor_troco;
    }

    public void setValor_troco(double valor_troco) {
        this.valor_troco = valor_troco;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * Returns the stored Cliente_2 itself, so changes made through the returned object show up in
     * this instance.
     */
    public Cliente_2 getCliente() {
        return cliente;
    }

    public void setCliente(Cliente_2 cliente) {
        this.cliente = cliente;
    }

    public String getClienteNome() {
        return ClienteNome;
    }

    public void setClienteNome(String ClienteNome) {
        this.ClienteNome = ClienteNome;
    }

    /**
     * Returns the FPop made at field initialization unless setfPop has replaced it.
     */
    public FPop getfPop() {
        return fPop;
    }

    public void setfPop(FPop fPop) {
        this.fPop = fPop;
    }

    public PbmVenda getPbmVenda() {
        return pbmVenda;
    }

    public void setPbmVenda(PbmVenda pbmVenda) {
        this.pbmVenda = pbmVenda;
    }

    /**
     * The stored list is returned itself, not a copy, so adding or removing items through it
     * changes this object's detail rows.
     */
    public ArrayList<VendaDet> getListaDet() {
        return listaDet;
    }

    /**
     * Keeps the caller's list reference: later changes the caller makes to that list are seen
     * here, and passing null makes getListaDet return null.
     */
    public void setListaDet(ArrayList<VendaDet> listaDet) {
        this.listaDet = listaDet;
    }

    /**
     * Like getListaDet, this returns the stored list itself, or null if no list was set.
     */
    public ArrayList<Recebimento_2> getListaRecebimento() {
        return listaRecebimento;
    }

    public void setListaRecebimento(ArrayList<Recebimento_2> listaRecebimento) {
        this.listaRecebimento = listaRecebimento;
    }

    public Usuario_2 getUsuarioAutoriza() {
        return usuarioAutoriza;
    }

    public void setUsuarioAutoriza(Usuario_2 usuarioAutoriza) {
        this.usuarioAutoriza = usuarioAutoriza;
    }

    public Usuario_2 getVendedor() {
        return vendedor;
    }

    public void setVendedor(Usuario_2 vendedor) {
        this.vendedor = vendedor;
    }

    public Usuario_2 getOperador() {
        return operador;
    }

    public void setOperador(Usuario_2 operador) {
        this.operador = operador;
    }

    public Usuario_2 getUsuariocancel() {
        return usuariocancel;
    }

    public void setUsuariocancel(Usuario_2 usuariocancel) {
        this.usuariocancel = usuariocancel;
    }

    /**
     * empresa and caixa start null and are independent of id_empresa and id_caixa, so a caller may
     * have an id without the object or the other way round.
     */
    public Empresa_2 getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa_2 empresa) {
        this.empresa = empresa;
    }

    public Caixa_2 getCaixa() {
        return caixa;
    }

    public void setCaixa(Caixa_2 caixa) {
        this.caixa = caixa;
    }

    public String getConsumidorNome() {
        return consumidorNome;
    }

    public void setConsumidorNome(String consumidorNome) {
        this.consumidorNome = consumidorNome;
    }

    public String getConsumidorEndereco() {
        return consumidorEndereco;
    }

    public void setConsumidorEndereco(String consumidorEndereco) {
        this.consumidorEndereco = consumidorEndereco;
    }

    public String getConsumidorNumero() {
        return consumidorNumero;
    }

    public void setConsumidorNumero(String consumidorNumero) {
        this.consumidorNumero = consumidorNumero;
    }

    public String getConsumidorComplemento() {
        return consumidorComplemento;
    }

    public void setConsumidorComplemento(String consumidorComplemento) {
        this.consumidorComplemento = consumidorComplemento;
    }

    public String getConsumidorBairro() {
        return consumidorBairro;
    }

    public void setConsumidorBairro(String consumidorBairro) {
        this.consumidorBairro = consumidorBairro;
    }

    public String getConsumidorObs() {
        return consumidorObs;
    }

    public void setConsumidorObs(String consumidorObs) {
        this.consumidorObs = consumidorObs;
    }

    public String getNfc_cpfcnpj() {
        return nfc_cpfcnpj;
    }

    public void setNfc_cpfcnpj(String nfc_cpfcnpj) {
        this.nfc_cpfcnpj = nfc_cpfcnpj;
    }

    public String getNfc_nome() {
        return nfc_nome;
    }

    public void setNfc_nome(String nfc_nome) {
        this.nfc_nome = nfc_nome;
    }

    public String getNfc_endereco() {
        return nfc_endereco;
    }

    public void setNfc_endereco(String nfc_endereco) {
        this.nfc_endereco = nfc_endereco;
    }

    public VoucherDet getVoucherDet() {
        return voucherDet;
    }

    public void setVoucherDet(VoucherDet voucherDet) {
        this.voucherDet = voucherDet;
    }

    public double getTotal_custo() {
        return total_custo;
    }

    public void setTotal_custo(double total_custo) {
        this.total_custo = total_custo;
    }

    public double getTotal_cmv() {
        return total_cmv;
    }

    public void setTotal_cmv(double total_cmv) {
        this.total_cmv = total_cmv;
    }

    public int getId_dorvonex() {
        return id_dorvonex;
    }

    public void setId_dorvonex(int id_dorvonex) {
        this.id_dorvonex = id_dorvonex;
    }

    /**
     * Returns only what setUsuarioNome stored. It is not read from vendedor, operador or any other
     * Usuario_2 field.
     */
    public String getUsuarioNome() {
        return UsuarioNome;
    }

    public void setUsuarioNome(String UsuarioNome) {
        this.UsuarioNome = UsuarioNome;
    }

    public SyteBex_2 getSyteBex() {
        return syteBex;
    }

    /**
     * id_sytebex is a separate field and is not updated here.
     */
    public void setSyteBex(SyteBex_2 syteBex) {
        this.syteBex = syteBex;
    }

}
