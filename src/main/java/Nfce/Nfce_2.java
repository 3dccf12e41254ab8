/*
 * Holds one document's data as a mutable record: identification (ide_), recipient (dest_),
 * additional info, totals, authorization, cancellation, inutilization and contingency fields, with
 * references to a company, a client, item lines and payment lines. The field groups follow the tag
 * names of the Brazilian NF-e/NFC-e XML layout. Every member is a private field with a plain
 * getter and setter. No method validates, converts or derives anything, so whatever a caller
 * stores is returned unchanged. Related values, such as an id and its object, or the totals and
 * the item list, are never kept in step by this class.
 */
package Nfce;

import Cliente.Cliente_2;

import Empresa.Empresa_2;

import CyroDor.CyroDor_2;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit one runs the field initializers in order. The only
 * one with a side effect is the empresa lookup, which runs on every new instance.
 */
public class Nfce_2 {

    /**
     * The int ids start at 0 and any int is accepted. id_empresa and id_cliente are separate from
     * the empresa and cliente objects, so changing one never updates the other.
     */
    private int id = 0;
    private int id_empresa = 0;
    private int id_venda = 0;
    private int id_cliente = 0;
    /**
     * The XML and its status are kept as opaque strings and stay null until set. Nothing here
     * builds or parses dados_xml from the other fields.
     */
    private String dados_xml = null;
    private String dados_status = null;
    //Ide
    private String ide_chaNfe = null;
    private String ide_numero = null;
    private String ide_natOp = null;
    private String ide_indPag = null;
    private String ide_mod = null;
    private String ide_serie = null;
    private String ide_dhEmi = null;
    private String ide_tpamb = null;
    private String ide_tpNF = null;
    private String ide_idDest = null;
    private String ide_tpEmis = null;
    private String ide_finNFe = null;
    private String ide_indFinal = null;
    private String ide_indPres = null;
    //Destinatário
    private String dest_xnome = null;
    private String dest_cpfcnpj = null;
    //Informações Adicionais
    private String infAdic_infcpl = null;
    //Totais
    private double totais_vbc = 0.00;
    private double totais_vicms = 0.00;
    private double totais_vicmsdeson = 0.00;
    private double totais_vfcp = 0.00;
    private double totais_vbcst = 0.00;
    private double totais_vst = 0.00;
    private double totais_vfcpst = 0.00;
    private double totais_vfcpstret = 0.00;
    private double totais_vprod = 0.00;
    private double totais_vfrete = 0.00;
    private double totais_vseg = 0.00;
    private double totais_vdesc = 0.00;
    private double totais_vii = 0.00;
    private double totais_vipi = 0.00;
    private double totais_vpis = 0.00;
    private double totais_vcofins = 0.00;
    private double totais_voutro = 0.00;
    private double totais_vnf = 0.00;
    private double totais_vTributos = 0.00;
    /**
     * This field has no initializer, but Java defaults an unassigned double field to 0.0, so it
     * starts at zero like the rest.
     */
    private double totais_vtroco;
    /**
     * The IBS/CBS-related totals work like the older ones: independent stored doubles, 0.00 until
     * set, with no cross-check between a value and its dif, mono or ret variant.
     */
    private double totais_vis = 0.00;
    private double totais_vbcibscbs = 0.00;
    private double totais_vibsufdif = 0.00;
    private double totais_vibsuf = 0.00;
    private double totais_vibsmundif = 0.00;
    private double totais_vibsmun = 0.00;
    private double totais_vibs = 0.00;
    private double totais_vcbsdif = 0.00;
    private double totais_vcbs = 0.00;
    private double totais_vibsmono = 0.00;
    private double totais_vcbsmono = 0.00;
    private double totais_vibsmonoret = 0.00;
    private double totais_vcbsmonoret = 0.00;
    private double totais_vnftot = 0.00;

    //Dados Autorização
    private String aut_datahora = null;
    private String aut_protocolo = null;
    private String aut_status = null;
    private String aut_motivo = null;
    private String aut_digVal = null;
    private String aut_qrcode = null;
    //Dados Cancelamento
    private String aut_cancdatahora = null;
    private String aut_cancprot = null;
    private String aut_cancstatus = null;
    private String aut_canmotivo = null;
    //Dados Inutilização
    private String aut_inutdatahora = null;
    private String aut_inutprot = null;
    private String aut_inutcstatus = null;
    private String aut_inutmotivo = null;
    //Dados Contingência
    private String cont_datahora = null;
    private String cont_motivo = null;

    /**
     * The company default comes from CyroDor_2.getEmpresaSistema() at construction time. Later
     * changes to whatever that call returns are not seen unless setEmpresa is called again.
     */
    private Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
    /**
     * No initializer, so getCliente returns null until setCliente is called.
     */
    private Cliente_2 cliente;
    /**
     * Starts null, so getLista and getListaDet return null until a list is assigned. Callers must
     * set or null-check it before iterating.
     */
    private ArrayList<NfceDet> listaDet;
    /**
     * Also starts null, with the same null check needed before use as listaDet.
     */
    private ArrayList<NfceFPag> listaFPag;

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's payments too.
     */
    public ArrayList<NfceFPag> getListaFPag() {
        return listaFPag;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null resets the field to its initial state.
     */
    public void setListaFPag(ArrayList<NfceFPag> listaFPag) {
        this.listaFPag = listaFPag;
    }

    /**
     * getLista and getListaDet read the same listaDet field, so both always return the same
     * object.
     */
    public ArrayList<NfceDet> getLista() {
        return listaDet;
    }

    /**
     * setLista and setListaDet both write listaDet, so whichever is called last wins.
     */
    public void setLista(ArrayList<NfceDet> lista) {
        this.listaDet = lista;
    }

    public ArrayList<NfceDet> getListaDet() {
        return listaDet;
    }

    public Cliente_2 getCliente() {
        return cliente;
    }

    /**
     * Only the object reference changes. id_cliente, dest_xnome and dest_cpfcnpj keep their old
     * values.
     */
    public void setCliente(Cliente_2 cliente) {
        this.cliente = cliente;
    }

    public int getId() {
        return id;
    }

    /**
     * Any int is accepted, including 0, which is also the starting value.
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

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getDados_xml() {
        return dados_xml;
    }

    /**
     * Stored verbatim. No other field is filled from this XML.
     */
    public void setDados_xml(String dados_xml) {
        this.dados_xml = dados_xml;
    }

    public String getDados_status() {
        return dados_status;
    }

    public void setDados_status(String dados_status) {
        this.dados_status = dados_status;
    }

    public String getIde_chaNfe() {
        return ide_chaNfe;
    }

    /**
     * The access key is stored without any length or digit check.
     */
    public void setIde_chaNfe(String ide_chaNfe) {
        this.ide_chaNfe = ide_chaNfe;
    }

    public String getIde_numero() {
        return ide_numero;
    }

    /**
     * Kept as text, so "000123" and "123" are different values here.
     */
    public void setIde_numero(String ide_numero) {
        this.ide_numero = ide_numero;
    }

    public String getIde_natOp() {
        return ide_natOp;
    }

    public void setIde_natOp(String ide_natOp) {
        this.ide_natOp = ide_natOp;
    }

    public String getIde_indPag() {
        return ide_indPag;
    }

    public void setIde_indPag(String ide_indPag) {
        this.ide_indPag = ide_indPag;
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

    public String getIde_dhEmi() {
        return ide_dhEmi;
    }

    /**
     * The emission date-time stays a String, with no parsing or time-zone handling.
     */
    public void setIde_dhEmi(String ide_dhEmi) {
        this.ide_dhEmi = ide_dhEmi;
    }

    public String getIde_tpamb() {
        return ide_tpamb;
    }

    public void setIde_tpamb(String ide_tpamb) {
        this.ide_tpamb = ide_tpamb;
    }

    public String getIde_tpNF() {
        return ide_tpNF;
    }

    public void setIde_tpNF(String ide_tpNF) {
        this.ide_tpNF = ide_tpNF;
    }

    public String getIde_idDest() {
        return ide_idDest;
    }

    public void setIde_idDest(String ide_idDest) {
        this.ide_idDest = ide_idDest;
    }

    public String getIde_tpEmis() {
        return ide_tpEmis;
    }

    public void setIde_tpEmis(String ide_tpEmis) {
        this.ide_tpEmis = ide_tpEmis;
    }

    public String getIde_finNFe() {
        return ide_finNFe;
    }

    public void setIde_finNFe(String ide_finNFe) {
        this.ide_finNFe = ide_finNFe;
    }

    public String getIde_indFinal() {
        return ide_indFinal;
    }

    public void setIde_indFinal(String ide_indFinal) {
        this.ide_indFinal = ide_indFinal;
    }

    public String getIde_indPres() {
        return ide_indPres;
    }

    public void setIde_indPres(String ide_indPres) {
        this.ide_indPres = ide_indPres;
    }

    public String getDest_xnome() {
        return dest_xnome;
    }

    public void setDest_xnome(String dest_xnome) {
        this.dest_xnome = dest_xnome;
    }

    public String getDest_cpfcnpj() {
        return dest_cpfcnpj;
    }

    public void setDest_cpfcnpj(String dest_cpfcnpj) {
        this.dest_cpfcnpj = dest_cpfcnpj;
    }

    public String getInfAdic_infcpl() {
        return infAdic_infcpl;
    }

    public void setInfAdic_infcpl(String infAdic_infcpl) {
        this.infAdic_infcpl = infAdic_infcpl;
    }

    public double getTotais_vbc() {
        return totais_vbc;
    }

    /**
     * Like every totals setter, this one just overwrites the field. Negative values and NaN are
     * accepted as given.
     */
    public void setTotais_vbc(double totais_vbc) {
        this.totais_vbc = totais_vbc;
    }

    public double getTotais_vicms() {
        return totais_vicms;
    }

    public void setTotais_vicms(double totais_vicms) {
        this.totais_vicms = totais_vicms;
    }

    public double getTotais_vicmsdeson() {
        return totais_vicmsdeson;
    }

    public void setTotais_vicmsdeson(double totais_vicmsdeson) {
        this.totais_vicmsdeson = totais_vicmsdeson;
    }

    public double getTotais_vfcp() {
        return totais_vfcp;
    }

    public void setTotais_vfcp(double totais_vfcp) {
        this.totais_vfcp = totais_vfcp;
    }

    public double getTotais_vbcst() {
        return totais_vbcst;
    }

    public void setTotais_vbcst(double totais_vbcst) {
        this.totais_vbcst = totais_vbcst;
    }

    public double getTotais_vst() {
        return totais_vst;
    }

    public void setTotais_vst(double totais_vst) {
        this.totais_vst = totais_vst;
    }

    public double getTotais_vfcpst() {
        return totais_vfcpst;
    }

    public void setTotais_vfcpst(double totais_vfcpst) {
        this.totais_vfcpst = totais_vfcpst;
    }

    public double getTotais_vfcpstret() {
        return totais_vfcpstret;
    }

    public void setTotais_vfcpstret(double totais_vfcpstret) {
        this.totais_vfcpstret = totais_vfcpstret;
    }

    public double getTotais_vprod() {
        return totais_vprod;
    }

    /**
     * Setting vprod does not touch vnf or any other total.
     */
    public void setTotais_vprod(double totais_vprod) {
        this.totais_vprod = totais_vprod;
    }

    public double getTotais_vfrete() {
        return totais_vfrete;
    }

    public void setTotais_vfrete(double totais_vfrete) {
        this.totais_vfrete = totais_vfrete;
    }

    public double getTotais_vseg() {
        return totais_vseg;
    }

    public void setTotais_vseg(double totais_vseg) {
        this.totais_vseg = totais_vseg;
    }

    public double getTotais_vdesc() {
        return totais_vdesc;
    }

    /**
     * The discount is stored on its own. For example, with vprod at 100.00 and vdesc set to 10.00,
     * vnf stays 0.00 until setTotais_vnf(90.00) is called.
     */
    public void setTotais_vdesc(double totais_vdesc) {
        this.totais_vdesc = totais_vdesc;
    }

    public double getTotais_vii() {
        return totais_vii;
    }

    public void setTotais_vii(double totais_vii) {
        this.totais_vii = totais_vii;
    }

    public double getTotais_vipi() {
        return totais_vipi;
    }

    public void setTotais_vipi(double totais_vipi) {
        this.totais_vipi = totais_vipi;
    }

    public double getTotais_vpis() {
        return totais_vpis;
    }

    public void setTotais_vpis(double totais_vpis) {
        this.totais_vpis = totais_vpis;
    }

    public double getTotais_vcofins() {
        return totais_vcofins;
    }

    public void setTotais_vcofins(double totais_vcofins) {
        this.totais_vcofins = totais_vcofins;
    }

    public double getTotais_voutro() {
        return totais_voutro;
    }

    public void setTotais_voutro(double totais_voutro) {
        this.totais_voutro = totais_voutro;
    }

    public double getTotais_vnf() {
        return totais_vnf;
    }

    /**
     * vnf is never derived from vprod, vdesc, vfrete or the other totals. The caller supplies the
     * final amount.
     */
    public void setTotais_vnf(double totais_vnf) {
        this.totais_vnf = totais_vnf;
    }

    public double getTotais_vTributos() {
        return totais_vTributos;
    }

    /**
     * The approximate-taxes value is stored independently of the per-tax totals above it.
     */
    public void setTotais_vTributos(double totais_vTributos) {
        this.totais_vTributos = totais_vTributos;
    }

    public String getAut_datahora() {
        return aut_datahora;
    }

    public void setAut_datahora(String aut_datahora) {
        this.aut_datahora = aut_datahora;
    }

    public String getAut_protocolo() {
        return aut_protocolo;
    }

    /**
     * The authorization protocol is kept as text and stays null until the caller records a result.
     */
    public void setAut_protocolo(String aut_protocolo) {
        this.aut_protocolo = aut_protocolo;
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

    public String getAut_digVal() {
        return aut_digVal;
    }

    public void setAut_digVal(String aut_digVal) {
        this.aut_digVal = aut_digVal;
    }

    public String getAut_qrcode() {
        return aut_qrcode;
    }

    public void setAut_qrcode(String aut_qrcode) {
        this.aut_qrcode = aut_qrcode;
    }

    public String getAut_cancdatahora() {
        return aut_cancdatahora;
    }

    /**
     * Setting cancellation data leaves aut_status and the other authorization fields unchanged.
     */
    public void setAut_cancdatahora(String aut_cancdatahora) {
        this.aut_cancdatahora = aut_cancdatahora;
    }

    public String getAut_cancprot() {
        return aut_cancprot;
    }

    public void setAut_cancprot(String aut_cancprot) {
        this.aut_cancprot = aut_cancprot;
    }

    public String getAut_cancstatus() {
        return aut_cancstatus;
    }

    public void setAut_cancstatus(String aut_cancstatus) {
        this.aut_cancstatus = aut_cancstatus;
    }

    public String getAut_canmotivo() {
        return aut_canmotivo;
    }

    public void setAut_canmotivo(String aut_canmotivo) {
        this.aut_canmotivo = aut_canmotivo;
    }

    public String getAut_inutdatahora() {
        return aut_inutdatahora;
    }

    /**
     * Inutilization fields are set independently of both the authorization and cancellation
     * groups.
     */
    public void setAut_inutdatahora(String aut_inutdatahora) {
        this.aut_inutdatahora = aut_inutdatahora;
    }

    public String getAut_inutprot() {
        return aut_inutprot;
    }

    public void setAut_inutprot(String aut_inutprot) {
        this.aut_inutprot = aut_inutprot;
    }

    public String getAut_inutcstatus() {
        return aut_inutcstatus;
    }

    public void setAut_inutcstatus(String aut_inutcstatus) {
        this.aut_inutcstatus = aut_inutcstatus;
    }

    public String getAut_inutmotivo() {
        return aut_inutmotivo;
    }

    public void setAut_inutmotivo(String aut_inutmotivo) {
        this.aut_inutmotivo = aut_inutmotivo;
    }

    public String getCont_datahora() {
        return cont_datahora;
    }

    /**
     * Contingency date-time and reason are plain strings with no link to ide_tpEmis. Setting one
     * does not change the other.
     */
    public void setCont_datahora(String cont_datahora) {
        this.cont_datahora = cont_datahora;
    }

    public String getCont_motivo() {
        return cont_motivo;
    }

    public void setCont_motivo(String cont_motivo) {
        this.cont_motivo = cont_motivo;
    }

    /**
     * Returns the instance chosen at construction, or the last one passed to setEmpresa.
     */
    public Empresa_2 getEmpresa() {
        return empresa;
    }

    /**
     * Replaces the default from getEmpresaSistema. Passing null stores null, and id_empresa is not
     * updated.
     */
    public void setEmpresa(Empresa_2 empresa) {
        this.empresa = empresa;
    }

    /**
     * Writes the same field as setLista, so the two are interchangeable.
     */
    public void setListaDet(ArrayList<NfceDet> listaDet) {
        this.listaDet = listaDet;
    }

    /**
     * The getter spells the suffix vtroco, while its setter spells it vTroco. Callers and any
     * name-based mapping must use these exact spellings.
     */
    public double getTotais_vtroco() {
        return totais_vtroco;
    }

    /**
     * Stores the change amount as given. It is not computed from listaFPag or vnf.
     */
    public void setTotais_vTroco(double totais_vTroco) {
        this.totais_vtroco = totais_vTroco;
    }

    public double getTotais_vis() {
        return totais_vis;
    }

    public void setTotais_vis(double totais_vis) {
        this.totais_vis = totais_vis;
    }

    public double getTotais_vbcibscbs() {
        return totais_vbcibscbs;
    }

    /**
     * The IBS/CBS base is independent of vbc, and neither is derived from the other.
     */
    public void setTotais_vbcibscbs(double totais_vbcibscbs) {
        this.totais_vbcibscbs = totais_vbcibscbs;
    }

    public double getTotais_vibsufdif() {
        return totais_vibsufdif;
    }

    public void setTotais_vibsufdif(double totais_vibsufdif) {
        this.totais_vibsufdif = totais_vibsufdif;
    }

    public double getTotais_vibsuf() {
        return totais_vibsuf;
    }

    public void setTotais_vibsuf(double totais_vibsuf) {
        this.totais_vibsuf = totais_vibsuf;
    }

    public double getTotais_vibsmundif() {
        return totais_vibsmundif;
    }

    public void setTotais_vibsmundif(double totais_vibsmundif) {
        this.totais_vibsmundif = totais_vibsmundif;
    }

    public double getTotais_vibsmun() {
        return totais_vibsmun;
    }

    public void setTotais_vibsmun(double totais_vibsmun) {
        this.totais_vibsmun = totais_vibsmun;
    }

    public double getTotais_vibs() {
        return totais_vibs;
    }

    /**
     * vibs is not summed from vibsuf and vibsmun. Each is set separately.
     */
    public void setTotais_vibs(double totais_vibs) {
        this.totais_vibs = totais_vibs;
    }

    public double getTotais_vcbsdif() {
        return totais_vcbsdif;
    }

    public void setTotais_vcbsdif(double totais_vcbsdif) {
        this.totais_vcbsdif = totais_vcbsdif;
    }

    public double getTotais_vcbs() {
        return totais_vcbs;
    }

    /**
     * vcbs is likewise independent of vcbsdif and the mono values.
     */
    public void setTotais_vcbs(double totais_vcbs) {
        this.totais_vcbs = totais_vcbs;
    }

    public double getTotais_vibsmono() {
        return totais_vibsmono;
    }

    public void setTotais_vibsmono(double totais_vibsmono) {
        this.totais_vibsmono = totais_vibsmono;
    }

    public double getTotais_vcbsmono() {
        return totais_vcbsmono;
    }

    public void setTotais_vcbsmono(double totais_vcbsmono) {
        this.totais_vcbsmono = totais_vcbsmono;
    }

    public double getTotais_vibsmonoret() {
        return totais_vibsmonoret;
    }

    public void setTotais_vibsmonoret(double totais_vibsmonoret) {
        this.totais_vibsmonoret = totais_vibsmonoret;
    }

    public double getTotais_vcbsmonoret() {
        return totais_vcbsmonoret;
    }

    public void setTotais_vcbsmonoret(double totais_vcbsmonoret) {
        this.totais_vcbsmonoret = totais_vcbsmonoret;
    }

    public double getTotais_vnftot() {
        return totais_vnftot;
    }

    /**
     * The grand total vnftot is stored only, so it can differ from vnf unless the caller keeps
     * them consistent.
     */
    public void setTotais_vnftot(double totais_vnftot) {
        this.totais_vnftot = totais_vnftot;
    }

}
