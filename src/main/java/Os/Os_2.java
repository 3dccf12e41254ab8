/*
 * Holds one order record as a mutable bean. It keeps int keys for client, company and user,
 * date-times as strings, and status text. It also has product and service money totals, five
 * free-text objeto fields, and optional Cliente_2 and Usuario_2 references. Every method reads or
 * writes a single field with no validation or calculation. Keeping the totals consistent, and the
 * ids, names and linked objects in step, is left to the caller.
 */
package Os;

import Cliente.Cliente_2;

import Usuario.Usuario_2;

public class Os_2 {

	/**
	 * The explicit 0, null and 0.00 initializers give the same values Java assigns by default, so
	 * id_usuarioex, data_horaex, acre_prod, acre_serv and the other uninitialized fields start
	 * exactly like the initialized ones.
	 */
	private int id = 0;
	private int id_cliente = 0;
	private int id_empresa = 0;
	private int id_usuario = 0;
	private int id_usuarioex;
	/**
	 * Date-times are kept as raw strings in whatever format the caller passes; no method here
	 * parses, orders or compares them.
	 */
	private String data_hora = null;
	private String data_horaex;
	private String datahora_previsao = null;
	private String datahora_termino = null;
	private String datahora_entrega = null;
	/**
	 * situacao, prioridade, atendimento and status are free text, and no set of allowed values is
	 * enforced here.
	 */
	private String situacao = null;
	private String prioridade = null;
	private String atendimento = null;
	private String defeito = null;
	private String diagnostico = null;
	private String obs = null;
	/**
	 * Product and service amounts come in parallel sets of total, desc, acre and subtotal, plus
	 * total and total_geral. No method derives subtotals or the grand total from the parts, so
	 * each must be set explicitly or it stays 0.0.
	 */
	private double total_prod = 0.00;
	private double total_serv = 0.00;
	private double total = 0.00;
	private double desc_prod = 0.00;
	private double desc_serv = 0.00;
	private double acre_prod;
	private double acre_serv;
	private double subtotal_prod = 0.00;
	private double subtotal_serv = 0.00;
	private double total_geral = 0.00;
	private String status = null;
	/**
	 * usuario_nome and cliente_nome are independent name strings and are not refreshed when
	 * usuario or cliente changes.
	 */
	private String usuario_nome;
	private String cliente_nome;
	/**
	 * The five objeto_campo fields hold untyped strings whose meaning is not fixed by this class.
	 */
	private String objeto_campo1;
	private String objeto_campo2;
	private String objeto_campo3;
	private String objeto_campo4;
	private String objeto_campo5;

	// Tabela Objetos

	private Cliente_2 cliente;
	/**
	 * cliente and usuario stay null until set, even when id_cliente or id_usuario is non-zero, so
	 * readers must check for null.
	 */
	private Usuario_2 usuario;

	/**
	 * getId sits apart from setId, but both act on the same id field, which is 0 before any setter
	 * call.
	 */
	public int getId() {
		return id;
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

	public void setId(int id) {
		this.id = id;
	}

	public int getId_empresa() {
		return id_empresa;
	}

	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
	}

	public String getData_hora() {
		return data_hora;
	}

	public void setData_hora(String data_hora) {
		this.data_hora = data_hora;
	}

	public String getDatahora_previsao() {
		return datahora_previsao;
	}

	public void setDatahora_previsao(String datahora_previsao) {
		this.datahora_previsao = datahora_previsao;
	}

	public String getDatahora_termino() {
		return datahora_termino;
	}

	public void setDatahora_termino(String datahora_termino) {
		this.datahora_termino = datahora_termino;
	}

	public String getDatahora_entrega() {
		return datahora_entrega;
	}

	public void setDatahora_entrega(String datahora_entrega) {
		this.datahora_entrega = datahora_entrega;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public String getPrioridade() {
		return prioridade;
	}

	public void setPrioridade(String prioridade) {
		this.prioridade = prioridade;
	}

	public String getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(String atendimento) {
		this.atendimento = atendimento;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public String getDefeito() {
		return defeito;
	}

	public void setDefeito(String defeito) {
		this.defeito = defeito;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public double getTotal_prod() {
		return total_prod;
	}

	public void setTotal_prod(double total_prod) {
		this.total_prod = total_prod;
	}

	public double getTotal_serv() {
		return total_serv;
	}

	public void setTotal_serv(double total_serv) {
		this.total_serv = total_serv;
	}

	public double getTotal() {
		return total;
	}

	/**
	 * Stores any double and leaves total_geral and the subtotals untouched.
	 */
	public void setTotal(double total) {
		this.total = total;
	}

	public double getDesc_prod() {
		return desc_prod;
	}

	public void setDesc_prod(double desc_prod) {
		this.desc_prod = desc_prod;
	}

	public double getDesc_serv() {
		return desc_serv;
	}

	public void setDesc_serv(double desc_serv) {
		this.desc_serv = desc_serv;
	}

	public double getSubtotal_prod() {
		return subtotal_prod;
	}

	public void setSubtotal_prod(double subtotal_prod) {
		this.subtotal_prod = subtotal_prod;
	}

	public double getSubtotal_serv() {
		return subtotal_serv;
	}

	public void setSubtotal_serv(double subtotal_serv) {
		this.subtotal_serv = subtotal_serv;
	}

	public double getTotal_geral() {
		return total_geral;
	}

	public void setTotal_geral(double total_geral) {
		this.total_geral = total_geral;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getUsuario_nome() {
		return usuario_nome;
	}

	public void setUsuario_nome(String usuario_nome) {
		this.usuario_nome = usuario_nome;
	}

	public int getId_usuarioex() {
		return id_usuarioex;
	}

	public void setId_usuarioex(int id_usuarioex) {
		this.id_usuarioex = id_usuarioex;
	}

	public String getData_horaex() {
		return data_horaex;
	}

	public void setData_horaex(String data_horaex) {
		this.data_horaex = data_horaex;
	}

	public String getCliente_nome() {
		return cliente_nome;
	}

	public void setCliente_nome(String cliente_nome) {
		this.cliente_nome = cliente_nome;
	}

	public String getObjeto_campo1() {
		return objeto_campo1;
	}

	public void setObjeto_campo1(String objeto_campo1) {
		this.objeto_campo1 = objeto_campo1;
	}

	public String getObjeto_campo2() {
		return objeto_campo2;
	}

	public void setObjeto_campo2(String objeto_campo2) {
		this.objeto_campo2 = objeto_campo2;
	}

	public String getObjeto_campo3() {
		return objeto_campo3;
	}

	public void setObjeto_campo3(String objeto_campo3) {
		this.objeto_campo3 = objeto_campo3;
	}

	public String getObjeto_campo4() {
		return objeto_campo4;
	}

	public void setObjeto_campo4(String objeto_campo4) {
		this.objeto_campo4 = objeto_campo4;
	}

	public String getObjeto_campo5() {
		return objeto_campo5;
	}

	public void setObjeto_campo5(String objeto_campo5) {
		this.objeto_campo5 = objeto_campo5;
	}

	public double getAcre_prod() {
		return acre_prod;
	}

	public void setAcre_prod(double acre_prod) {
		this.acre_prod = acre_prod;
	}

	public double getAcre_serv() {
		return acre_serv;
	}

	public void setAcre_serv(double acre_serv) {
		this.acre_serv = acre_serv;
	}

}
