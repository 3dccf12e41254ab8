/*
 * Holds one record as plain text, int and double fields, plus eagerly created related objects
 * (Cfop_2, Cst_2, Empresa_2, five Cliente_2, two Estado, two Cidade) and three lists of child
 * items. Callers fill it through the setters and read it back through the getters, and no method
 * computes, validates or converts anything. Several int id fields sit beside related objects with
 * matching names, but nothing here keeps the two in step, so whoever loads or saves the record
 * must set both. No call order is required, because every field already has a usable default once
 * the object is built.
 */
package Cte;

import Cfop.Cfop_2;

import Cliente.Cliente_2;

import Cst.Cst_2;

import Empresa.Empresa_2;

import MiraDex.Cidade;
import MiraDex.Estado;

import java.util.ArrayList;

/**
 * With no explicit constructor, the default one runs the field initializers in declaration order,
 * so each new instance allocates its related objects and three empty lists before any setter is
 * called.
 */
public class Cte_2 {
	
	/**
	 * An int defaults to 0, so an instance whose id was never set reports 0, and this class cannot
	 * tell that apart from a record whose id really is 0.
	 */
	private int id;
	/**
	 * Set independently of the empresa object below: setId_empresa does not touch empresa, and
	 * setEmpresa does not update this number.
	 */
	private int id_empresa;
	/**
	 * Likewise separate from cfop; changing either one leaves the other as it was.
	 */
	private int id_cfop;
	/**
	 * String fields start as null and are stored exactly as given, with no trimming, length or
	 * format check, so a getter may return null for any of them.
	 */
	private String ide_situacao;
	private String ide_status;
	/**
	 * Kept as given; ide_cdv is a separate field, and no code here derives either value from the
	 * other.
	 */
	private String ide_chaveacesso;
	private String ide_cdv;
	private String ide_natop;
	private String ide_mod;
	private String ide_serie;
	private String ide_nct;
	/**
	 * Held as a String that nothing parses, so the text a caller sets, in any format, is exactly
	 * what getIde_dhemi returns.
	 */
	private String ide_dhemi;
	private String ide_tpemis;
	private String ide_tpamb;
	private String ide_tpcte;
	private String ide_indglobalizado;
	private String ide_cmunenv;
	private String ide_xmunenv;
	private String ide_ufenv;
	private String ide_modal;
	private String ide_tpserv;
	private String ide_retira;
	/**
	 * These four ints sit beside estadoInicioPrestacao, estadoFimPrestacao, cidadeInicioPrestacao
	 * and cidadeFinalPrestacao, but no setter on either side updates the other, so a loader must
	 * fill both if both are read.
	 */
	private int id_estado_ide_ufini;
	private int id_cidade_ide_munini;
	private int id_estado_ide_uffim;
	private int id_cidade_ide_munfim;
	private String ide_indietoma;
	/**
	 * Stored as given; no code here checks it against id_cliente_toma4 or clienteTomador, so the
	 * three can disagree.
	 */
	private String ide_toma3_toma4;
	/**
	 * Defaults to 0 like the other id fields, so an unset value reads as 0.
	 */
	private int id_cliente_toma4;
	private String ide_dhcont;
	private String ide_xjust;
	private String compl_destcalc;
	private String compl_xobs;
	/**
	 * The four client ids are plain ints independent of the Cliente_2 objects declared below;
	 * setting id_cliente_rem, for example, leaves clienteRemetente unchanged.
	 */
	private int id_cliente_rem;
	private int id_cliente_exped;
	private int id_cliente_receb;
	private int id_cliente_dest;
	/**
	 * Doubles start at 0.0 and hold binary approximations, so a value such as 0.1 is stored as the
	 * nearest double; any rounding to a fixed number of decimals is left to the code that reads or
	 * writes these fields.
	 */
	private double vprest_vtprest;
	private double vprest_vrec;
	/**
	 * Held apart from the imp_icms_cst String and the cst object; each of the three is set on its
	 * own, and nothing here keeps them consistent.
	 */
	private int id_cst_imp_icms;
	private String imp_icms_cst;
	private double imp_icms_vbc;
	/**
	 * No method here derives imp_icms_vicms from imp_icms_vbc and imp_icms_picms, or any double
	 * from another; each is stored and returned exactly as set, so a caller that changes one must
	 * recompute the others itself.
	 */
	private double imp_icms_picms;
	private double imp_icms_vicms;
	private double imp_icms_predbc;
	private double imp_icms_vbcstret;
	private double imp_icms_vicmsstret;
	private double imp_icms_picmsstret;
	private double imp_icms_vcred;
	private double imp_icms_vicmsdeson;
	private String imp_icms_cbenef;
	private String imp_icms_indsn;
	private double infcarga_vcarga;
	private String infcarga_propred;
	private String infcarga_xoutcat;
	/**
	 * Like the other doubles, stays 0.0 until set, so a 0.0 read cannot be told apart from a value
	 * never assigned.
	 */
	private double infcarga_vcargaaverb;
	/** Aba DocumentosFiscais */
	private String docfiscal_tipo;
	private String rodo_rntrc;
	private String supl_qrcodcte;
	/**
	 * The aut_ and can_ groups are independent Strings; setting any can_ field leaves the aut_
	 * fields untouched, and the class enforces no rule about which group may be filled.
	 */
	private String aut_status;
	private String aut_motivo;
	private String aut_protocolo;
	private String aut_digval;
	private String aut_datahora;
	private String can_status;
	private String can_motivo;
	private String can_protocolo;
	private String can_datahora;
	private String can_justificativa;
	
	/**********Atributos adicionais sem persistencia em tabela ************/
	private Cfop_2 cfop = new Cfop_2();
	/**
	 * These initializers run on every construction, so a new instance never starts with a null
	 * related object; getCst and the other getters return these defaults until a setter replaces
	 * them.
	 */
	private Cst_2 cst = new Cst_2();
	private Empresa_2 empresa = new Empresa_2();
	/**
	 * Five distinct Cliente_2 instances are created, one per field, so the client roles share no
	 * object unless a caller passes the same instance to more than one setter.
	 */
	private Cliente_2 clienteRemetente = new Cliente_2();
	private Cliente_2 clienteDestinatario = new Cliente_2();
	private Cliente_2 clienteExpedidor = new Cliente_2();
	private Cliente_2 clienteRecebedor = new Cliente_2();
	private Cliente_2 clienteTomador = new Cliente_2();
	private Estado estadoInicioPrestacao = new Estado();
	private Estado estadoFimPrestacao = new Estado();
	private Cidade cidadeInicioPrestacao = new Cidade();
	private Cidade cidadeFinalPrestacao = new Cidade();
	/**
	 * The three lists start empty and are typed as ArrayList rather than List, so their setters
	 * accept only ArrayList arguments.
	 */
	private ArrayList<CteQtdeCarga> listaQtdeCarga = new ArrayList<CteQtdeCarga>();
	private ArrayList<CteDocNfe> listaDocNfe = new ArrayList<CteDocNfe>();
	private ArrayList<CteDocOutro> listaDocOutros = new ArrayList<CteDocOutro>();
	
	/**
	 * These three Strings start as null and, like every other field, have only plain accessors
	 * near the end of the class.
	 */
	private String can_xml;
	private String can_tpevento;
	private String can_xevento;

	/********************************* GETTERS E SETTERS *********************************/
	
	public int getId() {
		return id;
	}
	/**
	 * Stores any int, including 0 or negatives, without a check.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public int getId_empresa() {
		return id_empresa;
	}
	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
	}
	public int getId_cfop() {
		return id_cfop;
	}
	public void setId_cfop(int id_cfop) {
		this.id_cfop = id_cfop;
	}
	public String getIde_situacao() {
		return ide_situacao;
	}
	public void setIde_situacao(String ide_situacao) {
		this.ide_situacao = ide_situacao;
	}
	public String getIde_status() {
		return ide_status;
	}
	public void setIde_status(String ide_status) {
		this.ide_status = ide_status;
	}
	public String getIde_chaveacesso() {
		return ide_chaveacesso;
	}
	public void setIde_chaveacesso(String ide_chaveacesso) {
		this.ide_chaveacesso = ide_chaveacesso;
	}
	public String getIde_natop() {
		return ide_natop;
	}
	public void setIde_natop(String ide_natop) {
		this.ide_natop = ide_natop;
	}
	public String getIde_mod() {
		return ide_mod;
	}
	public void setIde_mod(String ide_mod) {
		this.ide_mod = ide_mod;
	}
	public String getIde_serie() {
		return ide_serie;
	}
	public void setIde_serie(String ide_serie) {
		this.ide_serie = ide_serie;
	}
	public String getIde_nct() {
		return ide_nct;
	}
	public void setIde_nct(String ide_nct) {
		this.ide_nct = ide_nct;
	}
	public String getIde_dhemi() {
		return ide_dhemi;
	}
	public void setIde_dhemi(String ide_dhemi) {
		this.ide_dhemi = ide_dhemi;
	}
	public String getIde_tpemis() {
		return ide_tpemis;
	}
	public void setIde_tpemis(String ide_tpemis) {
		this.ide_tpemis = ide_tpemis;
	}
	public String getIde_tpamb() {
		return ide_tpamb;
	}
	public void setIde_tpamb(String ide_tpamb) {
		this.ide_tpamb = ide_tpamb;
	}
	public String getIde_tpcte() {
		return ide_tpcte;
	}
	public void setIde_tpcte(String ide_tpcte) {
		this.ide_tpcte = ide_tpcte;
	}
	public String getIde_indglobalizado() {
		return ide_indglobalizado;
	}
	public void setIde_indglobalizado(String ide_indglobalizado) {
		this.ide_indglobalizado = ide_indglobalizado;
	}
	public String getIde_cmunenv() {
		return ide_cmunenv;
	}
	public void setIde_cmunenv(String ide_cmunenv) {
		this.ide_cmunenv = ide_cmunenv;
	}
	public String getIde_xmunenv() {
		return ide_xmunenv;
	}
	public void setIde_xmunenv(String ide_xmunenv) {
		this.ide_xmunenv = ide_xmunenv;
	}
	public String getIde_ufenv() {
		return ide_ufenv;
	}
	public void setIde_ufenv(String ide_ufenv) {
		this.ide_ufenv = ide_ufenv;
	}
	public String getIde_modal() {
		return ide_modal;
	}
	public void setIde_modal(String ide_modal) {
		this.ide_modal = ide_modal;
	}
	public String getIde_tpserv() {
		return ide_tpserv;
	}
	public void setIde_tpserv(String ide_tpserv) {
		this.ide_tpserv = ide_tpserv;
	}
	public String getIde_retira() {
		return ide_retira;
	}
	public void setIde_retira(String ide_retira) {
		this.ide_retira = ide_retira;
	}
	public int getId_estado_ide_ufini() {
		return id_estado_ide_ufini;
	}
	public void setId_estado_ide_ufini(int id_estado_ide_ufini) {
		this.id_estado_ide_ufini = id_estado_ide_ufini;
	}
	public int getId_cidade_ide_munini() {
		return id_cidade_ide_munini;
	}
	public void setId_cidade_ide_munini(int id_cidade_ide_munini) {
		this.id_cidade_ide_munini = id_cidade_ide_munini;
	}
	public int getId_estado_ide_uffim() {
		return id_estado_ide_uffim;
	}
	public void setId_estado_ide_uffim(int id_estado_ide_uffim) {
		this.id_estado_ide_uffim = id_estado_ide_uffim;
	}
	public int getId_cidade_ide_munfim() {
		return id_cidade_ide_munfim;
	}
	public void setId_cidade_ide_munfim(int id_cidade_ide_munfim) {
		this.id_cidade_ide_munfim = id_cidade_ide_munfim;
	}
	public String getIde_indietoma() {
		return ide_indietoma;
	}
	public void setIde_indietoma(String ide_indietoma) {
		this.ide_indietoma = ide_indietoma;
	}
	public String getIde_toma3_toma4() {
		return ide_toma3_toma4;
	}
	public void setIde_toma3_toma4(String ide_toma3_toma4) {
		this.ide_toma3_toma4 = ide_toma3_toma4;
	}
	public int getId_cliente_toma4() {
		return id_cliente_toma4;
	}
	public void setId_cliente_toma4(int id_cliente_toma4) {
		this.id_cliente_toma4 = id_cliente_toma4;
	}
	public String getIde_dhcont() {
		return ide_dhcont;
	}
	public void setIde_dhcont(String ide_dhcont) {
		this.ide_dhcont = ide_dhcont;
	}
	public String getIde_xjust() {
		return ide_xjust;
	}
	public void setIde_xjust(String ide_xjust) {
		this.ide_xjust = ide_xjust;
	}
	public String getCompl_destcalc() {
		return compl_destcalc;
	}
	public void setCompl_destcalc(String compl_destcalc) {
		this.compl_destcalc = compl_destcalc;
	}
	public String getCompl_xobs() {
		return compl_xobs;
	}
	public void setCompl_xobs(String compl_xobs) {
		this.compl_xobs = compl_xobs;
	}
	public int getId_cliente_rem() {
		return id_cliente_rem;
	}
	public void setId_cliente_rem(int id_cliente_rem) {
		this.id_cliente_rem = id_cliente_rem;
	}
	public int getId_cliente_exped() {
		return id_cliente_exped;
	}
	public void setId_cliente_exped(int id_cliente_exped) {
		this.id_cliente_exped = id_cliente_exped;
	}
	public int getId_cliente_receb() {
		return id_cliente_receb;
	}
	public void setId_cliente_receb(int id_cliente_receb) {
		this.id_cliente_receb = id_cliente_receb;
	}
	public int getId_cliente_dest() {
		return id_cliente_dest;
	}
	public void setId_cliente_dest(int id_cliente_dest) {
		this.id_cliente_dest = id_cliente_dest;
	}
	public double getVprest_vtprest() {
		return vprest_vtprest;
	}
	public void setVprest_vtprest(double vprest_vtprest) {
		this.vprest_vtprest = vprest_vtprest;
	}
	public double getVprest_vrec() {
		return vprest_vrec;
	}
	public void setVprest_vrec(double vprest_vrec) {
		this.vprest_vrec = vprest_vrec;
	}
	public int getId_cst_imp_icms() {
		return id_cst_imp_icms;
	}
	public void setId_cst_imp_icms(int id_cst_imp_icms) {
		this.id_cst_imp_icms = id_cst_imp_icms;
	}
	public String getImp_icms_cst() {
		return imp_icms_cst;
	}
	public void setImp_icms_cst(String imp_icms_cst) {
		this.imp_icms_cst = imp_icms_cst;
	}
	public double getImp_icms_vbc() {
		return imp_icms_vbc;
	}
	public void setImp_icms_vbc(double imp_icms_vbc) {
		this.imp_icms_vbc = imp_icms_vbc;
	}
	public double getImp_icms_picms() {
		return imp_icms_picms;
	}
	public void setImp_icms_picms(double imp_icms_picms) {
		this.imp_icms_picms = imp_icms_picms;
	}
	public double getImp_icms_vicms() {
		return imp_icms_vicms;
	}
	public void setImp_icms_vicms(double imp_icms_vicms) {
		this.imp_icms_vicms = imp_icms_vicms;
	}
	public double getImp_icms_predbc() {
		return imp_icms_predbc;
	}
	public void setImp_icms_predbc(double imp_icms_predbc) {
		this.imp_icms_predbc = imp_icms_predbc;
	}
	public double getImp_icms_vbcstret() {
		return imp_icms_vbcstret;
	}
	public void setImp_icms_vbcstret(double imp_icms_vbcstret) {
		this.imp_icms_vbcstret = imp_icms_vbcstret;
	}
	public double getImp_icms_vicmsstret() {
		return imp_icms_vicmsstret;
	}
	public void setImp_icms_vicmsstret(double imp_icms_vicmsstret) {
		this.imp_icms_vicmsstret = imp_icms_vicmsstret;
	}
	public double getImp_icms_picmsstret() {
		return imp_icms_picmsstret;
	}
	public void setImp_icms_picmsstret(double imp_icms_picmsstret) {
		this.imp_icms_picmsstret = imp_icms_picmsstret;
	}
	public double getImp_icms_vcred() {
		return imp_icms_vcred;
	}
	public void setImp_icms_vcred(double imp_icms_vcred) {
		this.imp_icms_vcred = imp_icms_vcred;
	}
	public double getImp_icms_vicmsdeson() {
		return imp_icms_vicmsdeson;
	}
	public void setImp_icms_vicmsdeson(double imp_icms_vicmsdeson) {
		this.imp_icms_vicmsdeson = imp_icms_vicmsdeson;
	}
	public String getImp_icms_indsn() {
		return imp_icms_indsn;
	}
	public void setImp_icms_indsn(String imp_icms_indsn) {
		this.imp_icms_indsn = imp_icms_indsn;
	}
	public double getInfcarga_vcarga() {
		return infcarga_vcarga;
	}
	public void setInfcarga_vcarga(double infcarga_vcarga) {
		this.infcarga_vcarga = infcarga_vcarga;
	}
	public String getInfcarga_propred() {
		return infcarga_propred;
	}
	public void setInfcarga_propred(String infcarga_propred) {
		this.infcarga_propred = infcarga_propred;
	}
	public String getInfcarga_xoutcat() {
		return infcarga_xoutcat;
	}
	public void setInfcarga_xoutcat(String infcarga_xoutcat) {
		this.infcarga_xoutcat = infcarga_xoutcat;
	}
	public double getInfcarga_vcargaaverb() {
		return infcarga_vcargaaverb;
	}
	public void setInfcarga_vcargaaverb(double infcarga_vcargaaverb) {
		this.infcarga_vcargaaverb = infcarga_vcargaaverb;
	}
	public String getRodo_rntrc() {
		return rodo_rntrc;
	}
	public void setRodo_rntrc(String rodo_rntrc) {
		this.rodo_rntrc = rodo_rntrc;
	}
	public String getAut_status() {
		return aut_status;
	}
	public void setAut_status(String aut_status) {
		this.aut_status = aut_status;
	}
	public String getAut_motivo() {
		return aut_motivo;
	}
	public void setAut_motivo(String aut_motivo) {
		this.aut_motivo = aut_motivo;
	}
	public String getAut_protocolo() {
		return aut_protocolo;
	}
	public void setAut_protocolo(String aut_protocolo) {
		this.aut_protocolo = aut_protocolo;
	}
	public String getAut_digval() {
		return aut_digval;
	}
	/**
	 * The parameter is spelled aut_digVal, but the assignment still writes the aut_digval field.
	 */
	public void setAut_digval(String aut_digVal) {
		this.aut_digval = aut_digVal;
	}
	public String getAut_datahora() {
		return aut_datahora;
	}
	public void setAut_datahora(String aut_datahora) {
		this.aut_datahora = aut_datahora;
	}
	public String getCan_status() {
		return can_status;
	}
	public void setCan_status(String can_status) {
		this.can_status = can_status;
	}
	public String getCan_motivo() {
		return can_motivo;
	}
	public void setCan_motivo(String can_motivo) {
		this.can_motivo = can_motivo;
	}
	public String getCan_protocolo() {
		return can_protocolo;
	}
	public void setCan_protocolo(String can_protocolo) {
		this.can_protocolo = can_protocolo;
	}
	public String getCan_datahora() {
		return can_datahora;
	}
	public void setCan_datahora(String can_datahora) {
		this.can_datahora = can_datahora;
	}
	public String getCan_justificativa() {
		return can_justificativa;
	}
	public void setCan_justificativa(String can_justificativa) {
		this.can_justificativa = can_justificativa;
	}
	public Cfop_2 getCfop() {
		return cfop;
	}
	/**
	 * Stores the reference as passed, null included; after setCfop(null), getCfop returns null,
	 * and callers that dereference it will throw NullPointerException.
	 */
	public void setCfop(Cfop_2 cfop) {
		this.cfop = cfop;
	}
	public Empresa_2 getEmpresa() {
		return empresa;
	}
	public void setEmpresa(Empresa_2 empresa) {
		this.empresa = empresa;
	}
	public Cliente_2 getClienteRemetente() {
		return clienteRemetente;
	}
	/**
	 * Keeps the caller's instance rather than a copy, so later changes through that reference show
	 * up here; passing one instance to both setClienteRemetente and setClienteDestinatario makes
	 * the two roles the same object.
	 */
	public void setClienteRemetente(Cliente_2 clienteRemetente) {
		this.clienteRemetente = clienteRemetente;
	}
	public Cliente_2 getClienteDestinatario() {
		return clienteDestinatario;
	}
	public void setClienteDestinatario(Cliente_2 clienteDestinatario) {
		this.clienteDestinatario = clienteDestinatario;
	}
	public Cliente_2 getClienteExpedidor() {
		return clienteExpedidor;
	}
	public void setClienteExpedidor(Cliente_2 clienteExpedidor) {
		this.clienteExpedidor = clienteExpedidor;
	}
	public Cliente_2 getClienteRecebedor() {
		return clienteRecebedor;
	}
	public void setClienteRecebedor(Cliente_2 clienteRecebedor) {
		this.clienteRecebedor = clienteRecebedor;
	}
	public Cliente_2 getClienteTomador() {
		return clienteTomador;
	}
	public void setClienteTomador(Cliente_2 clienteTomador) {
		this.clienteTomador = clienteTomador;
	}
	public Estado getEstadoInicioPrestacao() {
		return estadoInicioPrestacao;
	}
	/**
	 * Replaces only the object; id_estado_ide_ufini keeps its old value.
	 */
	public void setEstadoInicioPrestacao(Estado estadoInicioPrestacao) {
		this.estadoInicioPrestacao = estadoInicioPrestacao;
	}
	public Estado getEstadoFimPrestacao() {
		return estadoFimPrestacao;
	}
	public void setEstadoFimPrestacao(Estado estadoFimPrestacao) {
		this.estadoFimPrestacao = estadoFimPrestacao;
	}
	public Cidade getCidadeInicioPrestacao() {
		return cidadeInicioPrestacao;
	}
	/**
	 * Replaces only the object; id_cidade_ide_munini keeps its old value.
	 */
	public void setCidadeInicioPrestacao(Cidade cidadeInicioPrestacao) {
		this.cidadeInicioPrestacao = cidadeInicioPrestacao;
	}
	public Cidade getCidadeFinalPrestacao() {
		return cidadeFinalPrestacao;
	}
	public void setCidadeFinalPrestacao(Cidade cidadeFinalPrestacao) {
		this.cidadeFinalPrestacao = cidadeFinalPrestacao;
	}
	public ArrayList<CteQtdeCarga> getListaQtdeCarga() {
		// Returns the live list, not a copy, so add or remove calls by a caller change this
		// record's contents directly.
		return listaQtdeCarga;
	}
	public void setListaQtdeCarga(ArrayList<CteQtdeCarga> listaQtdeCarga) {
		// Keeps the caller's list itself: later changes made through that list appear here, and
		// passing null leaves getListaQtdeCarga returning null.
		this.listaQtdeCarga = listaQtdeCarga;
	}
	public ArrayList<CteDocNfe> getListaDocNfe() {
		// Also the live list; code that iterates it while adding items through the same getter
		// gets a ConcurrentModificationException from the ArrayList iterator.
		return listaDocNfe;
	}
	public void setListaDocNfe(ArrayList<CteDocNfe> listaDocNfe) {
		this.listaDocNfe = listaDocNfe;
	}
	public Cst_2 getCst() {
		return cst;
	}
	/**
	 * Replaces the cst object only; id_cst_imp_icms and imp_icms_cst are left as they were.
	 */
	public void setCst(Cst_2 cst) {
		this.cst = cst;
	}
	public String getImp_icms_cbenef() {
		return imp_icms_cbenef;
	}
	public void setImp_icms_cbenef(String imp_icms_cbenef) {
		this.imp_icms_cbenef = imp_icms_cbenef;
	}
	public String getIde_cdv() {
		return ide_cdv;
	}
	public void setIde_cdv(String ide_cdv) {
		this.ide_cdv = ide_cdv;
	}
	public String getSupl_qrcodcte() {
		return supl_qrcodcte;
	}
	public void setSupl_qrcodcte(String supl_qrcodcte) {
		this.supl_qrcodcte = supl_qrcodcte;
	}
	public String getCan_xml() {
		return can_xml;
	}
	public void setCan_xml(String can_xml) {
		// Stores the text unchanged; nothing here parses or checks it.
		this.can_xml = can_xml;
	}
	public String getCan_tpevento() {
		return can_tpevento;
	}
	public void setCan_tpevento(String can_tpevento) {
		this.can_tpevento = can_tpevento;
	}
	public String getCan_xevento() {
		return can_xevento;
	}
	public void setCan_xevento(String can_xevento) {
		this.can_xevento = can_xevento;
	}
	public String getDocfiscal_tipo() {
		return docfiscal_tipo;
	}
	public void setDocfiscal_tipo(String docfiscal_tipo) {
		this.docfiscal_tipo = docfiscal_tipo;
	}
	public ArrayList<CteDocOutro> getListaDocOutros() {
		// A live list like the other two, so changes made through the returned reference affect
		// this instance.
		return listaDocOutros;
	}
	public void setListaDocOutros(ArrayList<CteDocOutro> listaDocOutros) {
		// Stores the given ArrayList by reference, null included, in the same way as
		// setListaQtdeCarga and setListaDocNfe.
		this.listaDocOutros = listaDocOutros;
	}
	
}
