/*
 * Plain data holder for a counter ticket header, passed by BalcaoTela to BalcaoDao,
 * PagamentoTelaBalcao and BalcaoImpressao. Before saving, BalcaoTela fills id_empresa, id_usuario,
 * id_cliente, data_hora, status and the four totals, and it reads id back after the insert. Every
 * getter returns the stored value or reference as is, and every setter overwrites it without
 * checks.
 */
package Balcao;

import Cliente.Cliente_2;
import Usuario.Usuario_2;
import java.util.ArrayList;

/**
 * Header of a counter ticket (balcao), with its item rows and payment rows. It only stores values:
 * total, sub_total, discount and surcharge are never derived from the lists here.
 */
public class Balcao_2 {

    /**
     * Starts at 0; BalcaoTela reads it after inserirBalcao to show the ticket number.
     */
    private int id = 0;
    private int id_empresa = 0;
    private int id_usuario = 0;
    private int id_usuarioex = 0;
    private int id_usuarioalteracao = 0;
    private int id_cliente = 0;
    private int id_balcaosb = 0;
    private int id_orcamento = 0;
    /**
     * Date and time kept as text; BalcaoTela fills it from Funcoes.getDataHoraSrv at save. This
     * and the other date fields start null, not empty.
     */
    private String data_hora = null;
    private String data_horaex = null;
    private String datahora_alteracao = null;
    /**
     * When filled by BalcaoTela.totaliza, this is the sum of the lines' gross totals (price times
     * quantity), and valor_desconto and valor_acrescimo are the summed line amounts.
     */
    private double total = 0;
    private double valor_desconto = 0;
    private double valor_acrescimo = 0;
    /**
     * Sum of the line subtotals; BalcaoTela shows this value as TOTAL on the counter screen.
     */
    private double sub_total = 0;
    /**
     * Null until set; BalcaoTela writes "OC" for a quote and "PV" for a pre-sale.
     */
    private String status = null;
    private String historico = null;
    /**
     * obs and the consumidor_ text fields start as empty strings, so reading them gives null only
     * if a caller has set null.
     */
    private String obs = "";
    private String consumidor_nome = "";
    private String consumidor_endereco = "";
    private String consumidor_numero = "";
    private String consumidor_complemento = "";
    private String consumidor_bairro = "";
    private String consumidor_obs = "";
    /**
     * cliente and usuario start as new empty objects; BalcaoTela stores only the ids in id_cliente
     * and id_usuario and leaves these objects as they are.
     */
    private Cliente_2 cliente = new Cliente_2();
    private Usuario_2 usuario = new Usuario_2();
    /**
     * The lists start empty and are held by reference; BalcaoTela passes its own lists to
     * inserirBalcao separately and does not put them here.
     */
    private ArrayList<BalcaoDet> listaBalcaoDet = new ArrayList<>();
    private ArrayList<BalcaoRec> listaBalcaoRec = new ArrayList<>();
    /**
     * These two names start null, unlike obs and the consumidor_ fields.
     */
    private String clienteNome = null;
    private String usuarioNome = null;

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

    public int getId_usuarioex() {
        return id_usuarioex;
    }

    public void setId_usuarioex(int id_usuarioex) {
        this.id_usuarioex = id_usuarioex;
    }

    public int getId_usuarioalteracao() {
        return id_usuarioalteracao;
    }

    public void setId_usuarioalteracao(int id_usuarioalteracao) {
        this.id_usuarioalteracao = id_usuarioalteracao;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public int getId_balcaosb() {
        return id_balcaosb;
    }

    public void setId_balcaosb(int id_balcaosb) {
        this.id_balcaosb = id_balcaosb;
    }

    public int getId_orcamento() {
        return id_orcamento;
    }

    public void setId_orcamento(int id_orcamento) {
        this.id_orcamento = id_orcamento;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getData_horaex() {
        return data_horaex;
    }

    public void setData_horaex(String data_horaex) {
        this.data_horaex = data_horaex;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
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

    public double getSub_total() {
        return sub_total;
    }

    public void setSub_total(double sub_total) {
        this.sub_total = sub_total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getConsumidor_nome() {
        return consumidor_nome;
    }

    public void setConsumidor_nome(String consumidor_nome) {
        this.consumidor_nome = consumidor_nome;
    }

    public String getConsumidor_endereco() {
        return consumidor_endereco;
    }

    public void setConsumidor_endereco(String consumidor_endereco) {
        this.consumidor_endereco = consumidor_endereco;
    }

    public String getConsumidor_numero() {
        return consumidor_numero;
    }

    public void setConsumidor_numero(String consumidor_numero) {
        this.consumidor_numero = consumidor_numero;
    }

    public String getConsumidor_complemento() {
        return consumidor_complemento;
    }

    public void setConsumidor_complemento(String consumidor_complemento) {
        this.consumidor_complemento = consumidor_complemento;
    }

    public String getConsumidor_bairro() {
        return consumidor_bairro;
    }

    public void setConsumidor_bairro(String consumidor_bairro) {
        this.consumidor_bairro = consumidor_bairro;
    }

    public String getConsumidor_obs() {
        return consumidor_obs;
    }

    public void setConsumidor_obs(String consumidor_obs) {
        this.consumidor_obs = consumidor_obs;
    }

    public Cliente_2 getCliente() {
        return cliente;
    }

    public void setCliente(Cliente_2 cliente) {
        this.cliente = cliente;
    }

    public Usuario_2 getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario_2 usuario) {
        this.usuario = usuario;
    }

    /**
     * Returns the live list, so changes made by the caller alter this header's list.
     */
    public ArrayList<BalcaoDet> getListaBalcaoDet() {
        return listaBalcaoDet;
    }

    /**
     * Keeps the given list itself, not a copy, so a later change to it by the caller shows here.
     */
    public void setListaBalcaoDet(ArrayList<BalcaoDet> listaBalcaoDet) {
        this.listaBalcaoDet = listaBalcaoDet;
    }

    public ArrayList<BalcaoRec> getListaBalcaoRec() {
        return listaBalcaoRec;
    }

    public void setListaBalcaoRec(ArrayList<BalcaoRec> listaBalcaoRec) {
        this.listaBalcaoRec = listaBalcaoRec;
    }

    public String getClienteNome() {
        return clienteNome;
    }

    public void setClienteNome(String clienteNome) {
        this.clienteNome = clienteNome;
    }

    public String getUsuarioNome() {
        return usuarioNome;
    }

    public void setUsuarioNome(String usuarioNome) {
        this.usuarioNome = usuarioNome;
    }
}
