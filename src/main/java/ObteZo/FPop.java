/*
 * Holds one prescription request and its state across the pre-authorization, confirmation and
 * estorno steps that FPopArq runs against the remote service. Fields without a suffix hold the
 * pre-authorization reply, fields ending in "com" hold the confirmation and receipt reply, and
 * fields ending in "est" hold the estorno reply. Each line item is an FPopDet in lista. The
 * vendedor, empresa and pacientePbm references must be set before FPopArq calls the service,
 * because it reads credentials, the CNPJ and the patient CPF from them. The class has no logic
 * beyond getters and setters, so any field can be overwritten at any time.
 */
package ObteZo;

import Empresa.Empresa_2;

import Paciente.PacientePbm;

import Usuario.Usuario_2;

import java.util.ArrayList;

public class FPop {

    /**
     * Stays 0 until it is set, and FPopArq.confirmacao treats 0 as "no request": it returns false
     * without calling the service.
     */
    private int id = 0;
    /**
     * Set by preAutorizacao from the service reply. This replaces the locally generated code that
     * went out in the request, and confirmacao sends the stored value back.
     */
    private String codigo_solicitacao = null;
    /**
     * Filled by confirmacao with the next number from NfceDao for the sale's company and series.
     * It is sent as the fiscal receipt number in both the confirmation request and the receipt
     * request.
     */
    private String codigo_coo = null;
    private String nome_paciente = null;
    private String tipo_medico = null;
    /**
     * Sent to the service unchanged, with no mask removal, unlike the CPF and CNPJ values, which
     * go through Funcoes.removeMascaras.
     */
    private String crmrms_medico = null;
    private String uf_medico = null;
    /**
     * Before sending, preAutorizacao passes this through Funcoes.formataData with "B" and true, so
     * its accepted input format is whatever that function parses.
     */
    private String data_precricao = null;
    /**
     * Authorization number from the pre-authorization reply. It is reused as the authorization
     * number in the confirmation, receipt and estorno requests, so it must be set before any of
     * those steps.
     */
    private String codigo_datasus = null;
    private String codigo_datasuscom = null;
    private String codigo_datasusest = null;
    /**
     * Holds the whole request-level authorization code. Detail lines instead keep only the first
     * four characters.
     */
    private String codigo_retorno = null;
    private String codigo_retornocom = null;
    private String codigo_retornoest = null;
    private String msg_retorno = null;
    private String msg_retornocom = null;
    private String msg_retornoest = null;
    /**
     * FPopArq does not read this field. preAutorizacao takes the CPF from pacientePbm instead.
     */
    private String cpf_paciente = null;
    private String cpf_pacientecom = null;
    /**
     * Plain doubles with no rounding. None of FPopArq's steps writes them.
     */
    private double total_venda = 0;
    private double total_ms = 0;
    private double total_paciente = 0;
    /**
     * Starts as "" rather than null. After a successful receipt it holds the service's text, with
     * each "@" turned into a line break.
     */
    private String cupom_vinculado = "";
    private String tipo = null;
    /**
     * FPopArq writes "CONFIRMADO" after a successful receipt and "ESTORNADO" after a successful
     * estorno. Neither step checks the current value first.
     */
    private String status = null;
    private String datahora_preautorizacao = null;
    /**
     * The confirmation time comes from Funcoes.getDataHoraSrv, while datahora_estorno comes from
     * Funcoes.getDataHoraPC, so the two may come from different clocks.
     */
    private String datahora_confirmacao = null;
    private String datahora_estorno = null;
    private String bitshop_arquivo = null;
    /**
     * The id_ fields are independent of the object references. For example, calling setEmpresa
     * does not change id_empresa.
     */
    private int id_empresa = 0;
    private int id_usuario = 0;
    /**
     * Filled at estorno time from CyroDor_2.getUsuario(), whereas id_usuario is taken from the
     * sale's operator during confirmation.
     */
    private int id_usuarioestorno = 0;
    private int id_vendedor = 0;
    private int id_pacientepbm = 0;
    /**
     * Set from the sale only after both confirmation and receipt succeed.
     */
    private int id_venda = 0;

    /**
     * Must be non-null for preAutorizacao, which reads the patient CPF from it.
     */
    private PacientePbm pacientePbm;
    /**
     * Must be non-null for every service call, because FPopArq.login reads the seller's CPF and
     * senha_fp from it.
     */
    private Usuario_2 vendedor;
    /**
     * Its CNPJ is read by preAutorizacao and estorno. confirmacao overwrites it with the sale's
     * company.
     */
    private Empresa_2 empresa;
    /**
     * Null until it is set. FPopArq pairs element i with element i of each reply array, so the
     * order and size must not change between steps.
     */
    private ArrayList<FPopDet> lista;

    public String getBitshop_arquivo() {
        return bitshop_arquivo;
    }

    public void setBitshop_arquivo(String bitshop_arquivo) {
        this.bitshop_arquivo = bitshop_arquivo;
    }

    public String getCodigo_coo() {
        return codigo_coo;
    }

    public void setCodigo_coo(String codigo_coo) {
        this.codigo_coo = codigo_coo;
    }

    public String getCodigo_datasus() {
        return codigo_datasus;
    }

    public void setCodigo_datasus(String codigo_datasus) {
        this.codigo_datasus = codigo_datasus;
    }

    public String getCodigo_datasuscom() {
        return codigo_datasuscom;
    }

    public void setCodigo_datasuscom(String codigo_datasuscom) {
        this.codigo_datasuscom = codigo_datasuscom;
    }

    public String getCodigo_datasusest() {
        return codigo_datasusest;
    }

    public void setCodigo_datasusest(String codigo_datasusest) {
        this.codigo_datasusest = codigo_datasusest;
    }

    public String getCodigo_retorno() {
        return codigo_retorno;
    }

    public void setCodigo_retorno(String codigo_retorno) {
        this.codigo_retorno = codigo_retorno;
    }

    public String getCodigo_retornocom() {
        return codigo_retornocom;
    }

    public void setCodigo_retornocom(String codigo_retornocom) {
        this.codigo_retornocom = codigo_retornocom;
    }

    public String getCodigo_retornoest() {
        return codigo_retornoest;
    }

    public void setCodigo_retornoest(String codigo_retornoest) {
        this.codigo_retornoest = codigo_retornoest;
    }

    public String getCodigo_solicitacao() {
        return codigo_solicitacao;
    }

    public void setCodigo_solicitacao(String codigo_solicitacao) {
        this.codigo_solicitacao = codigo_solicitacao;
    }

    public String getCpf_paciente() {
        return cpf_paciente;
    }

    public void setCpf_paciente(String cpf_paciente) {
        this.cpf_paciente = cpf_paciente;
    }

    public String getCpf_pacientecom() {
        return cpf_pacientecom;
    }

    public void setCpf_pacientecom(String cpf_pacientecom) {
        this.cpf_pacientecom = cpf_pacientecom;
    }

    public String getCrmrms_medico() {
        return crmrms_medico;
    }

    public void setCrmrms_medico(String crmrms_medico) {
        this.crmrms_medico = crmrms_medico;
    }

    public String getCupom_vinculado() {
        return cupom_vinculado;
    }

    public void setCupom_vinculado(String cupom_vinculado) {
        this.cupom_vinculado = cupom_vinculado;
    }

    public String getData_precricao() {
        return data_precricao;
    }

    public void setData_precricao(String data_precricao) {
        this.data_precricao = data_precricao;
    }

    public String getDatahora_confirmacao() {
        return datahora_confirmacao;
    }

    public void setDatahora_confirmacao(String datahora_confirmacao) {
        this.datahora_confirmacao = datahora_confirmacao;
    }

    public String getDatahora_estorno() {
        return datahora_estorno;
    }

    public void setDatahora_estorno(String datahora_estorno) {
        this.datahora_estorno = datahora_estorno;
    }

    public String getDatahora_preautorizacao() {
        return datahora_preautorizacao;
    }

    public void setDatahora_preautorizacao(String datahora_preautorizacao) {
        this.datahora_preautorizacao = datahora_preautorizacao;
    }

    public Empresa_2 getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa_2 empresa) {
        this.empresa = empresa;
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

    public int getId_pacientepbm() {
        return id_pacientepbm;
    }

    public void setId_pacientepbm(int id_pacientepbm) {
        this.id_pacientepbm = id_pacientepbm;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_usuarioestorno() {
        return id_usuarioestorno;
    }

    public void setId_usuarioestorno(int id_usuarioestorno) {
        this.id_usuarioestorno = id_usuarioestorno;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public int getId_vendedor() {
        return id_vendedor;
    }

    public void setId_vendedor(int id_vendedor) {
        this.id_vendedor = id_vendedor;
    }

    /**
     * Returns the stored list itself, so changes made through it change this request.
     */
    public ArrayList<FPopDet> getLista() {
        return lista;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here.
     */
    public void setLista(ArrayList<FPopDet> lista) {
        this.lista = lista;
    }

    public String getMsg_retorno() {
        return msg_retorno;
    }

    public void setMsg_retorno(String msg_retorno) {
        this.msg_retorno = msg_retorno;
    }

    public String getMsg_retornocom() {
        return msg_retornocom;
    }

    public void setMsg_retornocom(String msg_retornocom) {
        this.msg_retornocom = msg_retornocom;
    }

    public String getMsg_retornoest() {
        return msg_retornoest;
    }

    public void setMsg_retornoest(String msg_retornoest) {
        this.msg_retornoest = msg_retornoest;
    }

    public String getNome_paciente() {
        return nome_paciente;
    }

    public void setNome_paciente(String nome_paciente) {
        this.nome_paciente = nome_paciente;
    }

    public PacientePbm getPacientePbm() {
        return pacientePbm;
    }

    public void setPacientePbm(PacientePbm pacientePbm) {
        this.pacientePbm = pacientePbm;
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

    public String getTipo_medico() {
        return tipo_medico;
    }

    public void setTipo_medico(String tipo_medico) {
        this.tipo_medico = tipo_medico;
    }

    public double getTotal_ms() {
        return total_ms;
    }

    public void setTotal_ms(double total_ms) {
        this.total_ms = total_ms;
    }

    public double getTotal_paciente() {
        return total_paciente;
    }

    public void setTotal_paciente(double total_paciente) {
        this.total_paciente = total_paciente;
    }

    public double getTotal_venda() {
        return total_venda;
    }

    public void setTotal_venda(double total_venda) {
        this.total_venda = total_venda;
    }

    public String getUf_medico() {
        return uf_medico;
    }

    public void setUf_medico(String uf_medico) {
        this.uf_medico = uf_medico;
    }

    public Usuario_2 getVendedor() {
        return vendedor;
    }

    public void setVendedor(Usuario_2 vendedor) {
        this.vendedor = vendedor;
    }

}
