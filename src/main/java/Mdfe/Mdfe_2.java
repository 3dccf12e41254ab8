/*
 * Holds one manifest record as a mutable bean whose only behaviour is getters and setters: int
 * keys, groups of String fields named by prefix (ide_, veicTracao_, prodpred_, totais_, aut_,
 * enc_, can_), two double totals, an Empresa_2 reference and nine ArrayList fields of child rows
 * such as MdfeVeicReboque. Nothing is computed, validated or copied; each setter stores the value
 * or reference it is given and each getter hands the stored one back. No constructor is declared,
 * so a new instance starts with 0 in the int and double fields and null in every String, in
 * empresa and in all nine lists. Callers may fill fields in any order, but must set a list before
 * reading through it.
 */
package Mdfe;

import Empresa.Empresa_2;

import java.util.ArrayList;

/**
 * Has no equals, hashCode or toString override, so two instances with the same field values are
 * still different objects to collections and comparisons, and there is no synchronization, so
 * concurrent writers need outside coordination.
 */
public class Mdfe_2 {

    /**
     * Stays 0 until setId is called; nothing here copies it into the id_mdfe field of the
     * MdfeVeicReboque rows in listaMdfeVeicReboques, so those stay unset unless the caller sets
     * them.
     */
    private int id;
    /**
     * Kept apart from the empresa field further down: setting one leaves the other unchanged, so
     * code that switches the company has to update both to keep them agreeing.
     */
    private int id_empresa; // ID da empresa emitente
    /**
     * Like id_estadofim, this int is independent of the ide_UfIni and ide_UfFim Strings below; no
     * setter derives one from the other.
     */
    private int id_estadoini; // ID do estado
    private int id_estadofim; // ID do estado

    /**
     * Every ide_ field is a String, including the date-time fields ide_dhEmi and ide_dhIniViagem,
     * so no format is checked or parsed here; whatever text the caller stores is returned
     * unchanged.
     */
    private String ide_tpAmb;
    private String ide_tpEmit;
    private String ide_dhEmi;
    private String ide_dhIniViagem;
    private String ide_tpTransp;
    private String ide_indcarregaposterior;
    private String ide_serie;
    private String ide_nMdf;
    private String ide_tpEmis;
    private String ide_UfIni;
    private String ide_UfFim;

    private String antt_rntrc;
    private String veicTracao_cInt;
    private String veicTracao_placa;
    private String veicTracao_renavam;
    /**
     * Tara, capKg and capM3 are Strings here while MdfeVeicReboque holds fields of the same names
     * as doubles, so moving values between them needs an explicit conversion; for example the text
     * 1500.5 must go through Double.parseDouble to become the double 1500.5 in a trailer row.
     */
    private String veicTracao_tara;

    private String veicTracao_capKg;
    private String veicTracao_capM3;
    private String veicTracao_tpRod;
    private String veicTracao_tpCar;
    private String veicTracao_uf;

    /**
     * The prodpred_ group is six independent Strings; nothing requires them to be set together.
     */
    private String prodpred_tpcarga;
    private String prodpred_xprod;
    private String prodpred_cean;
    private String prodpred_ncm;
    private String prodpred_cepcarregamento;
    private String prodpred_cepdescarregamento;

    /**
     * The three counts are Strings while totais_vCarga and totais_qCarga are doubles, and none is
     * computed from the lists: totais_qNfe is not tied to the size of listaMdfeNfeCte, so a total
     * keeps whatever was set even when a list grows or shrinks.
     */
    private String totais_qCte;
    private String totais_qNfe;
    private String totais_qMdfe;
    /**
     * Defaults to 0.0 rather than null, so an unset value cannot be told apart from a real zero by
     * reading it.
     */
    private double totais_vCarga;
    private String totais_cUnid;
    private double totais_qCarga;

    private String infAdFisco;
    private String infCpl;

    /**
     * ide_status, ide_situacao and ide_chaveAcesso are free Strings; this class accepts any text
     * for them, including null.
     */
    private String ide_status;
    private String ide_situacao;
    private String ide_chaveAcesso;

    /**
     * The aut_, enc_ and can_ groups are plain Strings that stay null until set, so a reader can
     * test for null to see whether a group was ever filled, but nothing stops a group from being
     * only half filled.
     */
    private String aut_status;
    private String aut_motivo;
    private String aut_protocolo;
    private String aut_digVal;
    private String aut_datahora;

    /**
     * enc_cUf and enc_cMun are Strings, not ints like id_estadoini, so they keep any leading zeros
     * the caller supplies.
     */
    private String enc_status;
    private String enc_motivo;
    private String enc_protocolo;
    private String enc_datahora;
    private String enc_cUf;
    private String enc_cMun;

    /**
     * can_justificativa is stored as given, with no length or content check.
     */
    private String can_status;
    private String can_motivo;
    private String can_protocolo;
    private String can_datahora;
    private String can_justificativa;

    /**
     * Holds the Empresa_2 reference itself, so changes made to that object elsewhere are seen
     * through getEmpresa.
     */
    private Empresa_2 empresa;
    /**
     * Each of the nine lists starts null because nothing initializes it; calling size() or
     * iterating on an unset list throws NullPointerException, so an empty list has to be set
     * explicitly to mean no rows.
     */
    private ArrayList<MdfeMunCarrega> listaMdfeMunCarrega;
    private ArrayList<MdfeMunDescarga> listaMdfeMunDescarga;
    private ArrayList<MdfeUfPercuso> listaMdfeUfPercuso;
    private ArrayList<MdfeNfeCte> listaMdfeNfeCte;
    private ArrayList<MdfeSeg> listaMdfeSeg;
    private ArrayList<MdfeCondutor> listaMdfeCondutor;
    private ArrayList<MdfeContratante> listaMdfeContratante;
    /**
     * Declared as ArrayList rather than List, so the setters accept only ArrayList instances and
     * the getters expose ArrayList-specific methods.
     */
    private ArrayList<MdfeVeicReboque> listaMdfeVeicReboques;
    private ArrayList<MdfePag> listaMdfePag;

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_estadoini() {
        return id_estadoini;
    }

    public void setId_estadoini(int id_estadoini) {
        this.id_estadoini = id_estadoini;
    }

    public int getId_estadofim() {
        return id_estadofim;
    }

    public void setId_estadofim(int id_estadofim) {
        this.id_estadofim = id_estadofim;
    }

    public String getIde_tpAmb() {
        return ide_tpAmb;
    }

    public void setIde_tpAmb(String ide_tpAmb) {
        this.ide_tpAmb = ide_tpAmb;
    }

    public String getIde_tpEmit() {
        return ide_tpEmit;
    }

    public void setIde_tpEmit(String ide_tpEmit) {
        this.ide_tpEmit = ide_tpEmit;
    }

    public String getIde_dhEmi() {
        return ide_dhEmi;
    }

    public void setIde_dhEmi(String ide_dhEmi) {
        this.ide_dhEmi = ide_dhEmi;
    }

    public String getIde_tpTransp() {
        return ide_tpTransp;
    }

    public void setIde_tpTransp(String ide_tpTransp) {
        this.ide_tpTransp = ide_tpTransp;
    }

    public String getIde_serie() {
        return ide_serie;
    }

    public void setIde_serie(String ide_serie) {
        this.ide_serie = ide_serie;
    }

    public String getIde_nMdf() {
        return ide_nMdf;
    }

    public void setIde_nMdf(String ide_nMdf) {
        this.ide_nMdf = ide_nMdf;
    }

    public String getIde_tpEmis() {
        return ide_tpEmis;
    }

    public void setIde_tpEmis(String ide_tpEmis) {
        this.ide_tpEmis = ide_tpEmis;
    }

    public String getIde_UfIni() {
        return ide_UfIni;
    }

    public void setIde_UfIni(String ide_UfIni) {
        this.ide_UfIni = ide_UfIni;
    }

    public String getIde_UfFim() {
        return ide_UfFim;
    }

    public void setIde_UfFim(String ide_UfFim) {
        this.ide_UfFim = ide_UfFim;
    }

    public String getVeicTracao_cInt() {
        return veicTracao_cInt;
    }

    public void setVeicTracao_cInt(String veicTracao_cInt) {
        this.veicTracao_cInt = veicTracao_cInt;
    }

    public String getVeicTracao_placa() {
        return veicTracao_placa;
    }

    public void setVeicTracao_placa(String veicTracao_placa) {
        this.veicTracao_placa = veicTracao_placa;
    }

    public String getVeicTracao_renavam() {
        return veicTracao_renavam;
    }

    public void setVeicTracao_renavam(String veicTracao_renavam) {
        this.veicTracao_renavam = veicTracao_renavam;
    }

    public String getVeicTracao_tara() {
        return veicTracao_tara;
    }

    public void setVeicTracao_tara(String veicTracao_tara) {
        this.veicTracao_tara = veicTracao_tara;
    }

    public String getVeicTracao_capKg() {
        return veicTracao_capKg;
    }

    public void setVeicTracao_capKg(String veicTracao_capKg) {
        this.veicTracao_capKg = veicTracao_capKg;
    }

    public String getVeicTracao_capM3() {
        return veicTracao_capM3;
    }

    public void setVeicTracao_capM3(String veicTracao_capM3) {
        this.veicTracao_capM3 = veicTracao_capM3;
    }

    public String getVeicTracao_tpRod() {
        return veicTracao_tpRod;
    }

    public void setVeicTracao_tpRod(String veicTracao_tpRod) {
        this.veicTracao_tpRod = veicTracao_tpRod;
    }

    public String getVeicTracao_tpCar() {
        return veicTracao_tpCar;
    }

    public void setVeicTracao_tpCar(String veicTracao_tpCar) {
        this.veicTracao_tpCar = veicTracao_tpCar;
    }

    public String getVeicTracao_uf() {
        return veicTracao_uf;
    }

    public void setVeicTracao_uf(String veicTracao_uf) {
        this.veicTracao_uf = veicTracao_uf;
    }

    public String getProdpred_tpcarga() {
        return prodpred_tpcarga;
    }

    public void setProdpred_tpcarga(String prodpred_tpcarga) {
        this.prodpred_tpcarga = prodpred_tpcarga;
    }

    public String getProdpred_xprod() {
        return prodpred_xprod;
    }

    public void setProdpred_xprod(String prodpred_xprod) {
        this.prodpred_xprod = prodpred_xprod;
    }

    public String getProdpred_cean() {
        return prodpred_cean;
    }

    public void setProdpred_cean(String prodpred_cean) {
        this.prodpred_cean = prodpred_cean;
    }

    public String getProdpred_ncm() {
        return prodpred_ncm;
    }

    public void setProdpred_ncm(String prodpred_ncm) {
        this.prodpred_ncm = prodpred_ncm;
    }

    public String getProdpred_cepcarregamento() {
        return prodpred_cepcarregamento;
    }

    public void setProdpred_cepcarregamento(String prodpred_cepcarregamento) {
        this.prodpred_cepcarregamento = prodpred_cepcarregamento;
    }

    public String getProdpred_cepdescarregamento() {
        return prodpred_cepdescarregamento;
    }

    public void setProdpred_cepdescarregamento(String prodpred_cepdescarregamento) {
        this.prodpred_cepdescarregamento = prodpred_cepdescarregamento;
    }

    public String getTotais_qCte() {
        return totais_qCte;
    }

    public void setTotais_qCte(String totais_qCte) {
        this.totais_qCte = totais_qCte;
    }

    public String getTotais_qNfe() {
        return totais_qNfe;
    }

    public void setTotais_qNfe(String totais_qNfe) {
        this.totais_qNfe = totais_qNfe;
    }

    public String getTotais_qMdfe() {
        return totais_qMdfe;
    }

    public void setTotais_qMdfe(String totais_qMdfe) {
        this.totais_qMdfe = totais_qMdfe;
    }

    public double getTotais_vCarga() {
        return totais_vCarga;
    }

    public void setTotais_vCarga(double totais_vCarga) {
        this.totais_vCarga = totais_vCarga;
    }

    public String getTotais_cUnid() {
        return totais_cUnid;
    }

    public void setTotais_cUnid(String totais_cUnid) {
        this.totais_cUnid = totais_cUnid;
    }

    public double getTotais_qCarga() {
        return totais_qCarga;
    }

    public void setTotais_qCarga(double totais_qCarga) {
        this.totais_qCarga = totais_qCarga;
    }

    public String getIde_dhIniViagem() {
        return ide_dhIniViagem;
    }

    public void setIde_dhIniViagem(String ide_dhIniViagem) {
        this.ide_dhIniViagem = ide_dhIniViagem;
    }

    public String getAntt_rntrc() {
        return antt_rntrc;
    }

    public void setAntt_rntrc(String antt_rntrc) {
        this.antt_rntrc = antt_rntrc;
    }

    public String getIde_status() {
        return ide_status;
    }

    public void setIde_status(String ide_status) {
        this.ide_status = ide_status;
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

    public String getAut_datahora() {
        return aut_datahora;
    }

    public void setAut_datahora(String aut_datahora) {
        this.aut_datahora = aut_datahora;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the returned
     * list changes this record directly; it returns null if no list was set.
     */
    public ArrayList<MdfeMunCarrega> getListaMdfeMunCarrega() {
        return listaMdfeMunCarrega;
    }

    /**
     * Keeps the passed list by reference, so the caller and this record then share one list, and
     * passing null puts the field back to its unset state.
     */
    public void setListaMdfeMunCarrega(ArrayList<MdfeMunCarrega> listaMdfeMunCarrega) {
        this.listaMdfeMunCarrega = listaMdfeMunCarrega;
    }

    public ArrayList<MdfeUfPercuso> getListaMdfeUfPercuso() {
        return listaMdfeUfPercuso;
    }

    public void setListaMdfeUfPercuso(ArrayList<MdfeUfPercuso> listaMdfeUfPercuso) {
        this.listaMdfeUfPercuso = listaMdfeUfPercuso;
    }

    public ArrayList<MdfeNfeCte> getListaMdfeNfeCte() {
        return listaMdfeNfeCte;
    }

    public void setListaMdfeNfeCte(ArrayList<MdfeNfeCte> listaMdfeNfeCte) {
        this.listaMdfeNfeCte = listaMdfeNfeCte;
    }

    public ArrayList<MdfeCondutor> getListaMdfeCondutor() {
        return listaMdfeCondutor;
    }

    public void setListaMdfeCondutor(ArrayList<MdfeCondutor> listaMdfeCondutor) {
        this.listaMdfeCondutor = listaMdfeCondutor;
    }

    /**
     * Rows come back in the stored list's order, since nothing here sorts or reorders them.
     */
    public ArrayList<MdfeVeicReboque> getListaMdfeVeicReboques() {
        return listaMdfeVeicReboques;
    }

    public void setListaMdfeVeicReboques(ArrayList<MdfeVeicReboque> listaMdfeVeicReboques) {
        this.listaMdfeVeicReboques = listaMdfeVeicReboques;
    }

    public String getIde_situacao() {
        return ide_situacao;
    }

    public void setIde_situacao(String ide_situacao) {
        this.ide_situacao = ide_situacao;
    }

    public String getInfAdFisco() {
        return infAdFisco;
    }

    public void setInfAdFisco(String infAdFisco) {
        this.infAdFisco = infAdFisco;
    }

    public String getInfCpl() {
        return infCpl;
    }

    public void setInfCpl(String infCpl) {
        this.infCpl = infCpl;
    }

    public String getAut_digVal() {
        return aut_digVal;
    }

    public void setAut_digVal(String aut_digVal) {
        this.aut_digVal = aut_digVal;
    }

    /**
     * May return null when only id_empresa was set, since the two fields are filled independently.
     */
    public Empresa_2 getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa_2 empresa) {
        this.empresa = empresa;
    }

    public String getIde_chaveAcesso() {
        return ide_chaveAcesso;
    }

    public void setIde_chaveAcesso(String ide_chaveAcesso) {
        this.ide_chaveAcesso = ide_chaveAcesso;
    }

    public String getEnc_status() {
        return enc_status;
    }

    public void setEnc_status(String enc_status) {
        this.enc_status = enc_status;
    }

    public String getEnc_motivo() {
        return enc_motivo;
    }

    public void setEnc_motivo(String enc_motivo) {
        this.enc_motivo = enc_motivo;
    }

    public String getEnc_protocolo() {
        return enc_protocolo;
    }

    public void setEnc_protocolo(String enc_protocolo) {
        this.enc_protocolo = enc_protocolo;
    }

    public String getEnc_datahora() {
        return enc_datahora;
    }

    public void setEnc_datahora(String enc_datahora) {
        this.enc_datahora = enc_datahora;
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

    /**
     * Shares its list with the caller like the other list getters, and returns null until
     * setListaMdfeMunDescarga is called.
     */
    public ArrayList<MdfeMunDescarga> getListaMdfeMunDescarga() {
        return listaMdfeMunDescarga;
    }

    public void setListaMdfeMunDescarga(ArrayList<MdfeMunDescarga> listaMdfeMunDescarga) {
        this.listaMdfeMunDescarga = listaMdfeMunDescarga;
    }

    public String getEnc_cUf() {
        return enc_cUf;
    }

    public void setEnc_cUf(String enc_cUf) {
        this.enc_cUf = enc_cUf;
    }

    public String getEnc_cMun() {
        return enc_cMun;
    }

    public void setEnc_cMun(String enc_cMun) {
        this.enc_cMun = enc_cMun;
    }

    public ArrayList<MdfeSeg> getListaMdfeSeg() {
        return listaMdfeSeg;
    }

    public void setListaMdfeSeg(ArrayList<MdfeSeg> listaMdfeSeg) {
        this.listaMdfeSeg = listaMdfeSeg;
    }

    public ArrayList<MdfeContratante> getListaMdfeContratante() {
        return listaMdfeContratante;
    }

    public void setListaMdfeContratante(ArrayList<MdfeContratante> listaMdfeContratante) {
        this.listaMdfeContratante = listaMdfeContratante;
    }

    public ArrayList<MdfePag> getListaMdfePag() {
        return listaMdfePag;
    }

    public void setListaMdfePag(ArrayList<MdfePag> listaMdfePag) {
        this.listaMdfePag = listaMdfePag;
    }

    public String getIde_indcarregaposterior() {
        return ide_indcarregaposterior;
    }

    /**
     * Stores the value as any String; nothing limits it to particular values or checks it against
     * the other ide_ fields.
     */
    public void setIde_indcarregaposterior(String ide_indcarregaposterior) {
        this.ide_indcarregaposterior = ide_indcarregaposterior;
    }

}
