/*
 * Holds one record of the kind the package is named for as a mutable bean. Dozens of private
 * fields are grouped by name prefix (dados_, trans_, vol_, fat_, calc_, cancel_, inutiliza_ and
 * others), and each has a plain getter and setter with no checks, conversion or derived values.
 * The constructor only resets scalar fields to zero or null. The linked Cfop_2, Transportadora_2,
 * Cliente_2, Usuario_2 and Empresa_2 objects and six child lists are held by reference beside
 * their integer ids, and nothing keeps an id and its object in step. Callers fill the object field
 * by field and read it back, so every total, code and date format depends on what was set.
 */
package Nfe;

import Cfop.Cfop_2;

import Cliente.Cliente_2;

import Empresa.Empresa_2;

import Transportadora.Transportadora_2;

import Usuario.Usuario_2;

import java.util.ArrayList;

/**
 * Carries no behaviour beyond storage: a value passed to a setter is returned unchanged by the
 * matching getter, and no method reads one field to compute another. The class has no locking of
 * its own, so an instance shared across threads gets no coordination from here.
 */
public class Nfe_2 {

	/**
	 * Integer keys start at 0, and 0 is the only value this class ever gives them. Nothing here
	 * rejects 0 or negative ids, so a caller cannot tell an unset id from one deliberately set to
	 * 0.
	 */
	private int id;
	private int id_venda;
	private int id_saida;
	private int id_transferencia;
	private int id_usuario;
	private int id_empresa;
	private int id_sytebex;
	
	/**
	 * These three ids sit beside the cfop, cliente and transportadora objects but are independent
	 * of them. For example, setDados_idcfop(7) leaves getCfop() returning whatever was set before,
	 * or null on a new instance, and setCfop does not change this id.
	 */
	private int dados_idcfop;
	private int destinatario_idcliente;
	private int trans_idtransportadora;

	/**
	 * Status and authorization data are kept as raw text. Nothing here parses, trims or validates
	 * them, and they start as null, so a caller must handle null before calling any String method
	 * on them.
	 */
	private String chave_nfe;
	private String protocolo;
	private String recibo;			
	private String data_autorizacao;
	private String situacao;
	private String ambiente;
	/**
	 * Held as a String rather than a boolean, so the meaning of its values is set by the code that
	 * writes and reads it. A new instance holds null.
	 */
	private String pode_estoque;

	/**
	 * General note data, all text. Number and series are Strings, so a value such as "000123"
	 * keeps its leading zeros, and any ordering done on them is lexical, which puts "10" before
	 * "9".
	 */
	private String dados_natuope;
	private String dados_modelo;
	private String dados_n_nota;
	private String dados_serie;
	private String dados_tpnf;
	/**
	 * Dates and times are plain text in whatever format the caller supplies. No parsing happens,
	 * so a malformed value is stored and returned as it is.
	 */
	private String dados_dataemissao;
	private String dados_dhsaient;
	private String dados_tipopagamento;
	private String dados_nfereferenciada;
	private String dados_finalidade;
	private String dados_destinooperacao;
	private String dados_conssumidorfinal;
	/**
	 * Stored as a String with no check against the listed codes, so any text or null is accepted
	 * and returned as it is.
	 */
	private String dados_indicadorpresenca; // 1=Operaçãopresencial;			2=Operaçãonão	presencial,	pela	internet;		3=Operaçãonão	presencial,	Teleatendimento;		4=NFC -e	emoperação com entrega	adomicílio;		9=Operaçãonão	presencial,	outros.
	private String dados_indintermed;
	private String dados_tpemis;
	/**
	 * Start as null and are read and written only through their own accessor pairs at the end of
	 * the class.
	 */
	private String dados_tpnfdebito;
	private String dados_tpnfcredito;
	
	/**
	 * Transport details held as text beside the transportadora object. They are not copied into or
	 * out of that object, so the two can disagree.
	 */
	private String trans_modfrente;
	private String trans_placaveiculo;
	private String trans_ufplaca;
	private String trans_rntc;

	/**
	 * The volume quantity is text while the two weights are doubles. The quantity needs converting
	 * before any arithmetic, and the weights start at 0.0 rather than null.
	 */
	private String vol_quantidade;
	private String vol_especie;
	private String vol_marca;
	private String vol_numeracao;
	private double vol_pesoliquido;
	private double vol_pesobruto;

	/**
	 * The invoice amounts are separate doubles with no link between them. Setting fat_vorig to
	 * 100.0 and fat_vdesc to 10.0 leaves fat_vliq at 0.0 until the caller calls setFat_vliq(90.0).
	 */
	private String fat_nfat;
	private double fat_vorig;
	private double fat_vdesc;
	private double fat_vliq;
	
	private String exporta_ufsaidapais;
	private String exporta_xlocexporta;
	private String exporta_xlocdespacho;

	private String infintermed_cnpj;
	private String infintermed_idcadinttran;

	private String compra_xnemp; // nota de empenho indica
	private String compra_xped;
	private String compra_xcont;

	/**
	 * Every calc_ amount is a double that starts at 0 and is only stored, never computed here.
	 * Because these are binary floating point, a sum a caller builds from them can drift: 0.1 +
	 * 0.2 gives 0.30000000000000004. Callers that need exact cents must round to two decimals
	 * before display or comparison.
	 */
	private double calc_basecalcicms;
	private double calc_valoricms;
	private double calc_valortotalicmsdeson; // IMPOSTOS
	private double calc_vfcpufdest;//total de ICMSUFDestdeduzidodoFundodeCombatealPobrezarelativoàUF	de destino;
		private double calc_vicmsufdest;
		private double calc_vicmsufremet;
	private double calc_vfcp;
	private double calc_basecalcicmsst;
	private double calc_valoricmssubs;
	private double calc_vfcpst;
	private double calc_vfcpstret;
	private double calc_valortotalprod;
	private double calc_valorfrete;
	private double calc_valorseguro;
	private double calc_desconto;
	private double calc_valortotaldois;
	private double calc_valortotalipi;
	private double calc_vipidevol;
	private double calc_valortotalpis;
	private double calc_valortotalcofins;// calculo impostos
	private double calc_outrasdespaces;
	/**
	 * calc_valortotalnota is not kept equal to any sum of the other calc_ fields. The getter
	 * returns whichever value was last set.
	 */
	private double calc_valortotalnota;
	private double calc_valortotaltrib; // ValordotributoaproximadocalculadosobreoItem;			Individualizadoporitemdosprodutos	e	servicose
	private double calc_vis;
	private double calc_vbcibscbs;
	private double calc_vibsufdif;
	private double calc_vibsuf;
	private double calc_vibsmundif;
	private double calc_vibsmun;
	private double calc_vibs;
	private double calc_vcbsdif;
	private double calc_vcbs;
	private double calc_vibsmono;
	private double calc_vcbsmono;
	private double calc_vibsmonoret;
	private double calc_vcbsmonoret;	
	/**
	 * Another total stored on its own. It can differ from calc_valortotalnota, since the class
	 * ties neither to the other.
	 */
	private double calc_vnftot;
	
	private String inf_intfisco;
	private String inf_intcon;
	
	/**
	 * Cancellation data, including the raw text in cancel_xml, is held apart from the xml field
	 * below. Setting one never touches the other.
	 */
	private String cancel_datahora;
	private String cancel_justifica;
	private String cancel_status;
	private String cancel_protocolo;
	private String cancel_xml;

	/**
	 * Voiding data as text. Nothing here checks that a reason is present when a date is set, or
	 * the reverse.
	 */
	private String inutiliza_motivo;
	private String inutiliza_datahora;

	/**
	 * The whole XML is held as one String in memory, so a large document stays resident for as
	 * long as this object is reachable.
	 */
	private String xml;
	private String excluido_datahora;
	private String status;

	/**
	 * cfop and cliente start as null explicitly, while usuario and empresa get null by Java
	 * default. The getters for all four can return null on a new instance, so callers must check
	 * before dereferencing.
	 */
	private Cfop_2 cfop = null;
	/**
	 * Unlike the other linked objects, a transportadora is created when the instance is built.
	 * getTransportadora() therefore returns a non-null object until setTransportadora(null) is
	 * called.
	 */
	private Transportadora_2 transportadora = new Transportadora_2();
	private Cliente_2 cliente = null;
	private Usuario_2 usuario;
	private Empresa_2 empresa;
	/**
	 * Each child list starts empty, so its getter returns an empty list rather than null on a new
	 * instance. The getters hand out the live list, so adding to or removing from the returned
	 * list changes this object directly.
	 */
	private ArrayList<NfeDet> listaNfeDet = new ArrayList<>();
	private ArrayList<NfeCobr> listaNfeCobr = new ArrayList<>();
	private ArrayList<NfeRef> listaNfeRef = new ArrayList<>();
	private ArrayList<NfePag> listaNfePag = new ArrayList<>();
	private ArrayList<NfeAut> listaNfeAut = new ArrayList<>();
	private ArrayList<NfeSaiEnt> listaNfeSaiEnt = new ArrayList<>();

	/**
	 * Assigns the same values Java already gives these fields, so the body changes nothing
	 * observable. It does not touch the linked objects or lists, which keep the values from their
	 * declarations.
	 */
	public Nfe_2() {
		this.id = 0;
		this.id_venda = 0;
		this.id_saida = 0;
		this.id_transferencia = 0;
		this.id_usuario = 0;
		this.id_empresa = 0;
		this.id_sytebex = 0;
		this.dados_idcfop = 0;
		this.destinatario_idcliente = 0;
		this.trans_idtransportadora = 0;

		this.chave_nfe = null;
		this.protocolo = null;
		this.recibo = null;
		this.data_autorizacao = null;
		this.situacao = null;
		this.ambiente = null;
		this.pode_estoque = null;

		this.dados_natuope = null;
		this.dados_modelo = null;
		this.dados_n_nota = null;
		this.dados_serie = null;
		this.dados_tpnf = null;
		this.dados_dataemissao = null;
		this.dados_dhsaient = null;
		this.dados_tipopagamento = null;
		this.dados_nfereferenciada = null;
		this.dados_finalidade = null;
		this.dados_destinooperacao = null;
		this.dados_conssumidorfinal = null;
		this.dados_indicadorpresenca = null;
		this.dados_indintermed = null;
		this.dados_tpemis = null;
		this.dados_tpnfdebito = null;
		this.dados_tpnfcredito = null;

		this.trans_modfrente = null;
		this.trans_placaveiculo = null;
		this.trans_ufplaca = null;
		this.trans_rntc = null;

		this.vol_quantidade = null;
		this.vol_especie = null;
		this.vol_marca = null;
		this.vol_numeracao = null;

		// The weights reset to 0.0, the same as their declared default. Only the fat_ and calc_
		// doubles below share this zero start.
		this.vol_pesoliquido = 0.00;
		this.vol_pesobruto = 0.00;

		this.fat_nfat = null;
		this.fat_vorig = 0;
		this.fat_vdesc = 0;
		this.fat_vliq = 0;
				
		this.exporta_ufsaidapais = null;
		this.exporta_xlocexporta = null;
		this.exporta_xlocdespacho = null;
		
		this.infintermed_cnpj = null;
		this.infintermed_idcadinttran = null;

		this.compra_xnemp = null;
		this.compra_xped = null;
		this.compra_xcont = null;

		this.calc_basecalcicms = 0;
		this.calc_valoricms = 0;
		this.calc_valortotalicmsdeson = 0; // IMPOSTOS
		this.calc_vfcpufdest = 0;//total de ICMSUFDestdeduzidodoFundodeCombatealPobrezarelativoàUF	de destino;
		this.calc_vicmsufdest = 0;
		this.calc_vicmsufremet = 0;
		this.calc_vfcp = 0;
		this.calc_basecalcicmsst = 0;
		this.calc_valoricmssubs = 0;
		this.calc_vfcpst = 0;
		this.calc_vfcpstret = 0;		
		this.calc_valortotalprod = 0;
		this.calc_valorfrete = 0;
		this.calc_valorseguro = 0;
		this.calc_desconto = 0;
		this.calc_valortotaldois = 0;
		this.calc_valortotalipi = 0;
		this.calc_vipidevol = 0;
		this.calc_valortotalpis = 0;
		this.calc_valortotalcofins = 0; // calculo impostos
		this.calc_outrasdespaces = 0;
		this.calc_valortotalnota = 0;
		this.calc_valortotaltrib = 0; // ValordotributoaproximadocalculadosobreoItem;			Individualizadoporitemdosprodutos	e	servicose
		this.calc_vis = 0;
		this.calc_vbcibscbs = 0;
		this.calc_vibsufdif = 0;
		this.calc_vibsuf = 0;
		this.calc_vibsmundif = 0;
		this.calc_vibsmun = 0;
		this.calc_vibs = 0;
		this.calc_vcbsdif = 0;
		this.calc_vcbs = 0;
		this.calc_vibsmono = 0;
		this.calc_vcbsmono = 0;
		this.calc_vibsmonoret = 0;
		this.calc_vcbsmonoret = 0;
		this.calc_vnftot = 0;
		
		this.inf_intfisco = null;
		this.inf_intcon = null;

		this.cancel_datahora = null;
		this.cancel_justifica = null;
		this.cancel_status = null;
		this.cancel_protocolo = null;
		this.cancel_xml = null;
		
		this.inutiliza_motivo = null;
		this.inutiliza_datahora = null;

		this.xml = null;
		this.excluido_datahora = null;
		this.status = null;
	}

	/**
	 * Returns 0 until setId is called; no other method in this class assigns it.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId_venda() {
		return id_venda;
	}

	public void setId_venda(int id_venda) {
		this.id_venda = id_venda;
	}

	public int getId_usuario() {
		return id_usuario;
	}

	public void setId_usuario(int id_usuario) {
		this.id_usuario = id_usuario;
	}

	public int getId_empresa() {
		return id_empresa;
	}

	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
	}

	public int getDados_idcfop() {
		return dados_idcfop;
	}

	public void setDados_idcfop(int dados_idcfop) {
		this.dados_idcfop = dados_idcfop;
	}

	public int getDestinatario_idcliente() {
		return destinatario_idcliente;
	}

	public void setDestinatario_idcliente(int destinatario_idcliente) {
		this.destinatario_idcliente = destinatario_idcliente;
	}

	public int getTrans_idtransportadora() {
		return trans_idtransportadora;
	}

	public void setTrans_idtransportadora(int trans_idtransportadora) {
		this.trans_idtransportadora = trans_idtransportadora;
	}

	public String getChave_nfe() {
		return chave_nfe;
	}

	/**
	 * The key is stored exactly as given, with no length or digit check. Any spaces or separators
	 * passed in are kept and returned by getChave_nfe.
	 */
	public void setChave_nfe(String chave_nfe) {
		this.chave_nfe = chave_nfe;
	}

	public String getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}

	public String getRecibo() {
		return recibo;
	}

	public void setRecibo(String recibo) {
		this.recibo = recibo;
	}
	
	public String getData_autorizacao() {
		return data_autorizacao;
	}

	public void setData_autorizacao(String data_autorizacao) {
		this.data_autorizacao = data_autorizacao;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public String getAmbiente() {
		return ambiente;
	}

	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}

	public String getPode_estoque() {
		return pode_estoque;
	}

	public void setPode_estoque(String pode_estoque) {
		this.pode_estoque = pode_estoque;
	}


	public String getDados_natuope() {
		return dados_natuope;
	}

	public void setDados_natuope(String dados_natuope) {
		this.dados_natuope = dados_natuope;
	}

	public String getDados_modelo() {
		return dados_modelo;
	}

	public void setDados_modelo(String dados_modelo) {
		this.dados_modelo = dados_modelo;
	}

	public String getDados_n_nota() {
		return dados_n_nota;
	}

	public void setDados_n_nota(String dados_n_nota) {
		this.dados_n_nota = dados_n_nota;
	}

	public String getDados_serie() {
		return dados_serie;
	}

	public void setDados_serie(String dados_serie) {
		this.dados_serie = dados_serie;
	}

	public String getDados_tpnf() {
		return dados_tpnf;
	}

	public void setDados_tpnf(String dados_tpnf) {
		this.dados_tpnf = dados_tpnf;
	}

	public String getDados_dataemissao() {
		return dados_dataemissao;
	}

	public void setDados_dataemissao(String dados_dataemissao) {
		this.dados_dataemissao = dados_dataemissao;
	}

	public String getDados_dhsaient() {
		return dados_dhsaient;
	}

	public void setDados_dhsaient(String dados_dhsaient) {
		this.dados_dhsaient = dados_dhsaient;
	}

	public String getDados_tipopagamento() {
		return dados_tipopagamento;
	}

	public void setDados_tipopagamento(String dados_tipopagamento) {
		this.dados_tipopagamento = dados_tipopagamento;
	}

	public String getDados_nfereferenciada() {
		return dados_nfereferenciada;
	}

	public void setDados_nfereferenciada(String dados_nfereferenciada) {
		this.dados_nfereferenciada = dados_nfereferenciada;
	}

	public String getDados_finalidade() {
		return dados_finalidade;
	}

	public void setDados_finalidade(String dados_finalidade) {
		this.dados_finalidade = dados_finalidade;
	}

	public String getDados_destinooperacao() {
		return dados_destinooperacao;
	}

	public void setDados_destinooperacao(String dados_destinooperacao) {
		this.dados_destinooperacao = dados_destinooperacao;
	}

	public String getDados_conssumidorfinal() {
		return dados_conssumidorfinal;
	}

	public void setDados_conssumidorfinal(String dados_conssumidorfinal) {
		this.dados_conssumidorfinal = dados_conssumidorfinal;
	}

	public String getTrans_modfrente() {
		return trans_modfrente;
	}

	public void setTrans_modfrente(String trans_modfrente) {
		this.trans_modfrente = trans_modfrente;
	}

	public String getTrans_placaveiculo() {
		return trans_placaveiculo;
	}

	public void setTrans_placaveiculo(String trans_placaveiculo) {
		this.trans_placaveiculo = trans_placaveiculo;
	}

	public String getTrans_ufplaca() {
		return trans_ufplaca;
	}

	public void setTrans_ufplaca(String trans_ufplaca) {
		this.trans_ufplaca = trans_ufplaca;
	}

	public String getTrans_rntc() {
		return trans_rntc;
	}

	public void setTrans_rntc(String trans_rntc) {
		this.trans_rntc = trans_rntc;
	}

	public String getVol_quantidade() {
		return vol_quantidade;
	}

	public void setVol_quantidade(String vol_quantidade) {
		this.vol_quantidade = vol_quantidade;
	}

	public String getVol_especie() {
		return vol_especie;
	}

	public void setVol_especie(String vol_especie) {
		this.vol_especie = vol_especie;
	}

	public String getVol_marca() {
		return vol_marca;
	}

	public void setVol_marca(String vol_marca) {
		this.vol_marca = vol_marca;
	}

	public String getVol_numeracao() {
		return vol_numeracao;
	}

	public void setVol_numeracao(String vol_numeracao) {
		this.vol_numeracao = vol_numeracao;
	}

	public double getVol_pesoliquido() {
		return vol_pesoliquido;
	}

	/**
	 * Accepts any double, including negatives or NaN, with no range check. The same holds for
	 * setVol_pesobruto and every calc_ and fat_ setter.
	 */
	public void setVol_pesoliquido(double vol_pesoliquido) {
		this.vol_pesoliquido = vol_pesoliquido;
	}

	public double getVol_pesobruto() {
		return vol_pesobruto;
	}

	public void setVol_pesobruto(double vol_pesobruto) {
		this.vol_pesobruto = vol_pesobruto;
	}

	public double getCalc_basecalcicms() {
		return calc_basecalcicms;
	}

	public void setCalc_basecalcicms(double calc_basecalcicms) {
		this.calc_basecalcicms = calc_basecalcicms;
	}

	public double getCalc_valoricms() {
		return calc_valoricms;
	}

	public void setCalc_valoricms(double calc_valoricms) {
		this.calc_valoricms = calc_valoricms;
	}

	public double getCalc_valortotalicmsdeson() {
		return calc_valortotalicmsdeson;
	}

	public void setCalc_valortotalicmsdeson(double calc_valortotalicmsdeson) {
		this.calc_valortotalicmsdeson = calc_valortotalicmsdeson;
	}

	public double getCalc_vfcpufdest() {
		return calc_vfcpufdest;
	}

	public void setCalc_vfcpufdest(double calc_vfcpufdest) {
		this.calc_vfcpufdest = calc_vfcpufdest;
	}

	public double getCalc_vicmsufdest() {
		return calc_vicmsufdest;
	}

	public void setCalc_vicmsufdest(double calc_vicmsufdest) {
		this.calc_vicmsufdest = calc_vicmsufdest;
	}

	public double getCalc_vicmsufremet() {
		return calc_vicmsufremet;
	}

	public void setCalc_vicmsufremet(double calc_vicmsufremet) {
		this.calc_vicmsufremet = calc_vicmsufremet;
	}

	public double getCalc_basecalcicmsst() {
		return calc_basecalcicmsst;
	}

	public void setCalc_basecalcicmsst(double calc_basecalcicmsst) {
		this.calc_basecalcicmsst = calc_basecalcicmsst;
	}

	public double getCalc_valoricmssubs() {
		return calc_valoricmssubs;
	}

	public void setCalc_valoricmssubs(double calc_valoricmssubs) {
		this.calc_valoricmssubs = calc_valoricmssubs;
	}

	public double getCalc_valortotalprod() {
		return calc_valortotalprod;
	}

	public void setCalc_valortotalprod(double calc_valortotalprod) {
		this.calc_valortotalprod = calc_valortotalprod;
	}

	public double getCalc_valorfrete() {
		return calc_valorfrete;
	}

	public void setCalc_valorfrete(double calc_valorfrete) {
		this.calc_valorfrete = calc_valorfrete;
	}

	public double getCalc_valorseguro() {
		return calc_valorseguro;
	}

	public void setCalc_valorseguro(double calc_valorseguro) {
		this.calc_valorseguro = calc_valorseguro;
	}

	public double getCalc_desconto() {
		return calc_desconto;
	}

	public void setCalc_desconto(double calc_desconto) {
		this.calc_desconto = calc_desconto;
	}

	public double getCalc_valortotaldois() {
		return calc_valortotaldois;
	}

	public void setCalc_valortotaldois(double calc_valortotaldois) {
		this.calc_valortotaldois = calc_valortotaldois;
	}

	public double getCalc_valortotalipi() {
		return calc_valortotalipi;
	}

	public void setCalc_valortotalipi(double calc_valortotalipi) {
		this.calc_valortotalipi = calc_valortotalipi;
	}

	public double getCalc_valortotalpis() {
		return calc_valortotalpis;
	}

	public void setCalc_valortotalpis(double calc_valortotalpis) {
		this.calc_valortotalpis = calc_valortotalpis;
	}

	public double getCalc_valortotalcofins() {
		return calc_valortotalcofins;
	}

	public void setCalc_valortotalcofins(double calc_valortotalcofins) {
		this.calc_valortotalcofins = calc_valortotalcofins;
	}

	public double getCalc_outrasdespaces() {
		return calc_outrasdespaces;
	}

	public void setCalc_outrasdespaces(double calc_outrasdespaces) {
		this.calc_outrasdespaces = calc_outrasdespaces;
	}

	public double getCalc_valortotalnota() {
		return calc_valortotalnota;
	}

	/**
	 * Sets only this field. calc_valortotalprod, calc_desconto and the other parts are not read or
	 * adjusted, so the caller keeps them consistent.
	 */
	public void setCalc_valortotalnota(double calc_valortotalnota) {
		this.calc_valortotalnota = calc_valortotalnota;
	}

	public double getCalc_valortotaltrib() {
		return calc_valortotaltrib;
	}

	public void setCalc_valortotaltrib(double calc_valortotaltrib) {
		this.calc_valortotaltrib = calc_valortotaltrib;
	}

	public String getInf_intfisco() {
		return inf_intfisco;
	}

	public void setInf_intfisco(String inf_intfisco) {
		this.inf_intfisco = inf_intfisco;
	}

	public String getInf_intcon() {
		return inf_intcon;
	}

	public void setInf_intcon(String inf_intcon) {
		this.inf_intcon = inf_intcon;
	}

	public String getCancel_datahora() {
		return cancel_datahora;
	}

	public void setCancel_datahora(String cancel_datahora) {
		this.cancel_datahora = cancel_datahora;
	}

	public String getCancel_justifica() {
		return cancel_justifica;
	}

	public void setCancel_justifica(String cancel_justifica) {
		this.cancel_justifica = cancel_justifica;
	}

	public String getCancel_status() {
		return cancel_status;
	}

	public void setCancel_status(String cancel_status) {
		this.cancel_status = cancel_status;
	}

	public String getCancel_protocolo() {
		return cancel_protocolo;
	}

	public void setCancel_protocolo(String cancel_protocolo) {
		this.cancel_protocolo = cancel_protocolo;
	}

	public String getInutiliza_motivo() {
		return inutiliza_motivo;
	}

	public void setInutiliza_motivo(String inutiliza_motivo) {
		this.inutiliza_motivo = inutiliza_motivo;
	}

	public String getInutiliza_datahora() {
		return inutiliza_datahora;
	}

	public void setInutiliza_datahora(String inutiliza_datahora) {
		this.inutiliza_datahora = inutiliza_datahora;
	}

	public String getXml() {
		return xml;
	}

	/**
	 * Replaces the whole stored text in one assignment. Passing null clears it, and getXml then
	 * returns null.
	 */
	public void setXml(String xml) {
		this.xml = xml;
	}

	public String getExcluido_datahora() {
		return excluido_datahora;
	}

	public void setExcluido_datahora(String excluido_datahora) {
		this.excluido_datahora = excluido_datahora;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Cfop_2 getCfop() {
		return cfop;
	}

	/**
	 * Stores the reference without copying. Later changes made through the caller's Cfop_2 are
	 * therefore visible here, and null is accepted, after which getCfop returns null.
	 */
	public void setCfop(Cfop_2 cfop) {
		this.cfop = cfop;
	}

	public Transportadora_2 getTransportadora() {
		return transportadora;
	}

	/**
	 * Replacing the transportadora drops the instance created at construction. Passing null makes
	 * getTransportadora() return null afterwards, so the non-null start no longer holds.
	 */
	public void setTransportadora(Transportadora_2 transportadora) {
		this.transportadora = transportadora;
	}

	public Cliente_2 getCliente() {
		return cliente;
	}

	/**
	 * Changing the cliente object leaves destinatario_idcliente unchanged. A caller that switches
	 * customers must set both to keep them matching.
	 */
	public void setCliente(Cliente_2 cliente) {
		this.cliente = cliente;
	}

	public Usuario_2 getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario_2 usuario) {
		this.usuario = usuario;
	}

	public Empresa_2 getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa_2 empresa) {
		this.empresa = empresa;
	}

	public ArrayList<NfeDet> getListaNfeDet() {
		return listaNfeDet;
	}

	/**
	 * Replaces the list reference rather than copying its items, so the caller's list and this
	 * object share one list. Passing null makes getListaNfeDet() return null instead of an empty
	 * list.
	 */
	public void setListaNfeDet(ArrayList<NfeDet> listaNfeDet) {
		this.listaNfeDet = listaNfeDet;
	}

	public ArrayList<NfeCobr> getListaNfeCobr() {
		return listaNfeCobr;
	}

	public void setListaNfeCobr(ArrayList<NfeCobr> listaNfeCobr) {
		this.listaNfeCobr = listaNfeCobr;
	}

	 

	public double getCalc_vfcp() {
		return calc_vfcp;
	}

	public void setCalc_vfcp(double calc_vfcp) {
		this.calc_vfcp = calc_vfcp;
	}

	public double getCalc_vfcpst() {
		return calc_vfcpst;
	}

	public void setCalc_vfcpst(double calc_vfcpst) {
		this.calc_vfcpst = calc_vfcpst;
	}

	public double getCalc_vfcpstret() {
		return calc_vfcpstret;
	}

	public void setCalc_vfcpstret(double calc_vfcpstret) {
		this.calc_vfcpstret = calc_vfcpstret;
	}

	public double getCalc_vipidevol() {
		return calc_vipidevol;
	}

	public void setCalc_vipidevol(double calc_vipidevol) {
		this.calc_vipidevol = calc_vipidevol;
	}

	public String getFat_nfat() {
		return fat_nfat;
	}

	public void setFat_nfat(String fat_nfat) {
		this.fat_nfat = fat_nfat;
	}

	public double getFat_vorig() {
		return fat_vorig;
	}

	public void setFat_vorig(double fat_vorig) {
		this.fat_vorig = fat_vorig;
	}

	public double getFat_vdesc() {
		return fat_vdesc;
	}

	public void setFat_vdesc(double fat_vdesc) {
		this.fat_vdesc = fat_vdesc;
	}

	public double getFat_vliq() {
		return fat_vliq;
	}

	public void setFat_vliq(double fat_vliq) {
		this.fat_vliq = fat_vliq;
	}

	public String getExporta_ufsaidapais() {
		return exporta_ufsaidapais;
	}

	public void setExporta_ufsaidapais(String exporta_ufsaidapais) {
		this.exporta_ufsaidapais = exporta_ufsaidapais;
	}

	public String getExporta_xlocexporta() {
		return exporta_xlocexporta;
	}

	public void setExporta_xlocexporta(String exporta_xlocexporta) {
		this.exporta_xlocexporta = exporta_xlocexporta;
	}

	public String getExporta_xlocdespacho() {
		return exporta_xlocdespacho;
	}

	public void setExporta_xlocdespacho(String exporta_xlocdespacho) {
		this.exporta_xlocdespacho = exporta_xlocdespacho;
	}

	public int getId_saida() {
		return id_saida;
	}

	public void setId_saida(int id_saida) {
		this.id_saida = id_saida;
	}

	public int getId_transferencia() {
		return id_transferencia;
	}

	public void setId_transferencia(int id_transferencia) {
		this.id_transferencia = id_transferencia;
	}

	public String getDados_indicadorpresenca() {
		return dados_indicadorpresenca;
	}

	/**
	 * Accepts any String, so codes outside those noted on the field pass through unchanged.
	 */
	public void setDados_indicadorpresenca(String dados_indicadorpresenca) {
		this.dados_indicadorpresenca = dados_indicadorpresenca;
	}

	public String getCancel_xml() {
		return cancel_xml;
	}

	public void setCancel_xml(String cancel_xml) {
		this.cancel_xml = cancel_xml;
	}

	public ArrayList<NfeRef> getListaNfeRef() {
		return listaNfeRef;
	}

	/**
	 * Follows the same sharing rule as the other list setters: the given list is kept rather than
	 * copied, and null replaces the empty starting list.
	 */
	public void setListaNfeRef(ArrayList<NfeRef> listaNfeRef) {
		this.listaNfeRef = listaNfeRef;
	}

	public ArrayList<NfePag> getListaNfePag() {
		return listaNfePag;
	}

	public void setListaNfePag(ArrayList<NfePag> listaNfePag) {
		this.listaNfePag = listaNfePag;
	}

	public ArrayList<NfeAut> getListaNfeAut() {
		return listaNfeAut;
	}

	public void setListaNfeAut(ArrayList<NfeAut> listaNfeAut) {
		this.listaNfeAut = listaNfeAut;
	}

	public ArrayList<NfeSaiEnt> getListaNfeSaiEnt() {
		return listaNfeSaiEnt;
	}

	public void setListaNfeSaiEnt(ArrayList<NfeSaiEnt> listaNfeSaiEnt) {
		this.listaNfeSaiEnt = listaNfeSaiEnt;
	}

	public String getDados_tpemis() {
		return dados_tpemis;
	}

	public void setDados_tpemis(String dados_tpemis) {
		this.dados_tpemis = dados_tpemis;
	}

	public String getDados_indintermed() {
		return dados_indintermed;
	}

	/**
	 * The parameter name differs from the field only in letter case. The assignment still targets
	 * the field through this, so the value is stored normally.
	 */
	public void setDados_indintermed(String dados_indIntermed) {
		this.dados_indintermed = dados_indIntermed;
	}

	public String getCompra_xnemp() {
		return compra_xnemp;
	}

	public void setCompra_xnemp(String compra_xnemp) {
		this.compra_xnemp = compra_xnemp;
	}

	public String getCompra_xped() {
		return compra_xped;
	}

	public void setCompra_xped(String compra_xped) {
		this.compra_xped = compra_xped;
	}

	public String getCompra_xcont() {
		return compra_xcont;
	}

	public void setCompra_xcont(String compra_xcont) {
		this.compra_xcont = compra_xcont;
	}

	public String getInfintermed_cnpj() {
		return infintermed_cnpj;
	}

	public void setInfintermed_cnpj(String infintermed_cnpj) {
		this.infintermed_cnpj = infintermed_cnpj;
	}

	public String getInfintermed_idcadinttran() {
		return infintermed_idcadinttran;
	}

	public void setInfintermed_idcadinttran(String infintermed_idcadinttran) {
		this.infintermed_idcadinttran = infintermed_idcadinttran;
	}

	public int getId_sytebex() {
		return id_sytebex;
	}

	/**
	 * Plain int storage with no range check. It holds 0 until set.
	 */
	public void setId_sytebex(int id_sytebex) {
		this.id_sytebex = id_sytebex;
	}

	public double getCalc_vis() {
		return calc_vis;
	}

	public void setCalc_vis(double calc_vis) {
		this.calc_vis = calc_vis;
	}

	public double getCalc_vbcibscbs() {
		return calc_vbcibscbs;
	}

	public void setCalc_vbcibscbs(double calc_vbcibscbs) {
		this.calc_vbcibscbs = calc_vbcibscbs;
	}

	public double getCalc_vibsufdif() {
		return calc_vibsufdif;
	}

	public void setCalc_vibsufdif(double calc_vibsufdif) {
		this.calc_vibsufdif = calc_vibsufdif;
	}

	public double getCalc_vibsuf() {
		return calc_vibsuf;
	}

	public void setCalc_vibsuf(double calc_vibsuf) {
		this.calc_vibsuf = calc_vibsuf;
	}

	public double getCalc_vibsmundif() {
		return calc_vibsmundif;
	}

	public void setCalc_vibsmundif(double calc_vibsmundif) {
		this.calc_vibsmundif = calc_vibsmundif;
	}

	public double getCalc_vibsmun() {
		return calc_vibsmun;
	}

	public void setCalc_vibsmun(double calc_vibsmun) {
		this.calc_vibsmun = calc_vibsmun;
	}

	public double getCalc_vibs() {
		return calc_vibs;
	}

	public void setCalc_vibs(double calc_vibs) {
		this.calc_vibs = calc_vibs;
	}

	public double getCalc_vcbsdif() {
		return calc_vcbsdif;
	}

	public void setCalc_vcbsdif(double calc_vcbsdif) {
		this.calc_vcbsdif = calc_vcbsdif;
	}

	public double getCalc_vcbs() {
		return calc_vcbs;
	}

	public void setCalc_vcbs(double calc_vcbs) {
		this.calc_vcbs = calc_vcbs;
	}

	public double getCalc_vibsmono() {
		return calc_vibsmono;
	}

	public void setCalc_vibsmono(double calc_vibsmono) {
		this.calc_vibsmono = calc_vibsmono;
	}

	public double getCalc_vcbsmono() {
		return calc_vcbsmono;
	}

	public void setCalc_vcbsmono(double calc_vcbsmono) {
		this.calc_vcbsmono = calc_vcbsmono;
	}

	public double getCalc_vibsmonoret() {
		return calc_vibsmonoret;
	}

	public void setCalc_vibsmonoret(double calc_vibsmonoret) {
		this.calc_vibsmonoret = calc_vibsmonoret;
	}

	public double getCalc_vcbsmonoret() {
		return calc_vcbsmonoret;
	}

	public void setCalc_vcbsmonoret(double calc_vcbsmonoret) {
		this.calc_vcbsmonoret = calc_vcbsmonoret;
	}

	public double getCalc_vnftot() {
		return calc_vnftot;
	}

	/**
	 * Sets only this total. calc_valortotalnota and the other calc_ fields are left as they were.
	 */
	public void setCalc_vnftot(double calc_vnftot) {
		this.calc_vnftot = calc_vnftot;
	}

	public String getDados_tpnfdebito() {
		return dados_tpnfdebito;
	}

	public void setDados_tpnfdebito(String dados_tpnfdebito) {
		this.dados_tpnfdebito = dados_tpnfdebito;
	}

	public String getDados_tpnfcredito() {
		return dados_tpnfcredito;
	}

	/**
	 * Like dados_tpnfdebito, stores text without checking it against any code list; a new instance
	 * returns null here.
	 */
	public void setDados_tpnfcredito(String dados_tpnfcredito) {
		this.dados_tpnfcredito = dados_tpnfcredito;
	}

	
	
}
