package Nfe;

import Cest.Cest_2;
import Cfop.Cfop_2;
import Cst.CClassTrib;
import Cst.CClassTribCst;
import Cst.Cst_2;
import Ncm.Ncm_2;
import Produto.Produto_2;
import Unidade.Unidade_2;
import java.util.ArrayList;

// One item (det) of an NF-e: product, quantities, prices and the taxes of the item.
public class NfeDet {
    /**
     * Every int, double and String property is stored in the nfedet column of the same name.
     * NfeDao.inserirLinha reads the getter and NfeDao.preencher calls the setter, matching names
     * without regard to case. Renaming an accessor, or changing its type to anything else, drops
     * the column with no error. id itself is never written on insert and is set only when a row is
     * read back.
     */
    private int id;
    private int id_nfe;
    private String item;
    private int id_produto;
    /**
     * The entity fields (produto, ncm, cest, cfop, unidade, cstCsosn, cClassTrib, cClassTribCst)
     * are not stored. NfeDao.getNfeDet loads them from the id fields after reading the row.
     */
    private Produto_2 produto;
    private Ncm_2 ncm;
    private Cest_2 cest;
    /**
     * Starts as an empty string, so an unset value is written as "" rather than NULL. The same
     * holds for xped, nitemped, modbcst, modbc, motdesicms, pis_tipocalc, cofins_tipocalc and
     * ibscbs_cclasstrib. The other String fields start null and are written as NULL. A NULL column
     * read back still sets null here.
     */
    private String cbenef = "";
    private Cfop_2 cfop;
    private Unidade_2 unidade;
    /**
     * Numeric fields cannot be null: an unset one is written as 0, and a NULL column reads back as
     * 0.
     */
    private double quantidade;
    private double preco;
    private double total;
    private String utrib;
    private double qtrib;
    private double frete;
    private double seguro;
    private double valor_desconto;
    private double outros;
    private String prod_indtot;
    /**
     * The lists have no setter and no supported return type, so NfeDao neither saves nor loads
     * them. Callers fill them through the getter, which returns the held list itself.
     */
    private ArrayList<NfeDi> listaDi = new ArrayList<>();
    private ArrayList<NfeExport> listaExport = new ArrayList<>();
    private String xped = "";
    private String nitemped = "";
    private ArrayList<NfeRastro> listaRastro = new ArrayList<>();
    private String veic_tpop;
    private String veic_chassi;
    private String veic_ccor;
    private String veic_xcor;
    private String veic_pot;
    private String veic_cilin;
    private double veic_pesol;
    private double veic_pesob;
    private String veic_nserie;
    private String veic_tpcomb;
    private String veic_nmotor;
    private String veic_cmt;
    private String veic_dist;
    private String veic_anomod;
    private String veic_anofab;
    private String veic_tppint;
    private String veic_tpveic;
    private String veic_espveic;
    private String veic_vin;
    private String veic_condveic;
    private String veic_cmod;
    private String veic_ccordenatran;
    private String veic_lota;
    private String veic_tprest;
    private String med_cprodanvisa;
    private double med_vpmc;
    private String med_xmotivoisencaoanvisa;
    private String cprodanp;
    private String comb_descanp;
    private double comb_pglp;
    private double comb_pgnn;
    private double comb_pgni;
    private double comb_vpart;
    private String ufcons;
    private double comb_pbio;
    private ArrayList<NfeOrigComb> listaOrigComb = new ArrayList<>();
    private String infadprod;
    private Cst_2 cstCsosn;
    private String orig;
    private double pcredsn;
    private double vcredicmssn;
    private String modbcst = "";
    private double pmvast;
    private double predbcst;
    private double vbcst;
    private double picmsst;
    private double vicmsst;
    private double icms_vbcfcpst;
    private double icms_pfcpst;
    private double icms_vfcpst;
    private double vbcstret;
    private double icms_vsubstituto;
    private double vicmsstret;
    private String modbc = "";
    private double vbc;
    private double predbc;
    private double picms;
    private double vicmsop;
    private double vicms;
    private double icms_pfcp;
    private double icms_vfcp;
    private double icms_vbcfcp;
    private String motdesicms = "";
    private double vicmsdeson;
    private String inddeduzdeson;
    private double pdif;
    private double vicmsdif;
    private String ipi;
    private String ipi_cenq;
    private String ipi_cnpjprod;
    private String ipi_cselo;
    private double ipi_qselo;
    private String ipi_tipocalc;
    private double ipi_pipi;
    private double ipi_vipi;
    private double ipi_qunid;
    private double ipi_vunid;
    private double ii_vbc;
    private double ii_vdespadu;
    private double ii_vii;
    private double ii_viof;
    private String pis;
    private double pis_vbc;
    private double pis_ppis;
    private double pis_vpis;
    private double pis_qbcprod;
    private double pis_valiqprod;
    private double pisst_vbc;
    private double pisst_ppis;
    private double pisst_qbcprod;
    private double pisst_valiqprod;
    private double pisst_vpis;
    private String pis_tipocalc = "";
    private String cofins;
    private double cofins_vbc;
    private double cofins_pcofins;
    private double cofins_vcofins;
    private double cofins_qbcprod;
    private double cofins_valiqprod;
    private double cofinsst_vbc;
    private double cofinsst_pcofins;
    private double cofinsst_qbcprod;
    private double cofinsst_valiqprod;
    private double cofinsst_vcofins;
    private String cofins_tipocalc = "";
    private double icmsufdest_vbcufdest;
    private double icmsufdest_vbcfcpufdest;
    private double icmsufdest_pfcpufdest;
    private double icmsufdest_picmsufdest;
    private double icmsufdest_picmsinter;
    private double icmsufdest_picmsinterpart;
    private double icmsufdest_vfcpufdest;
    private double icmsufdest_vicmsufdest;
    private double icmsufdest_vicmsufremet;
    private double impostodevol_ipivipidevol;
    private double impostodevol_pdevol;
    private String ibscbs_cclasstrib = "";
    /**
     * Key for the cClassTribCst lookup in NfeDao.getNfeDet; a null value is looked up as an empty
     * string.
     */
    private String ibscbs_cst;
    private CClassTribCst cClassTribCst;
    private double ibscbs_vbc;
    private double ibsuf_aliq;
    private double ibsuf_aliqdif;
    private double ibsuf_valordif;
    private double ibsuf_aliqreducao;
    private double ibsuf_aliqefetiva;
    private double ibsuf_valor;
    private double ibsmun_aliq;
    private double ibsmun_aliqdif;
    private double ibsmun_valordif;
    private double ibsmun_aliqreducao;
    private double ibsmun_aliqefetiva;
    private double ibsmun_valor;
    private double ibs_valor;
    private double cbs_aliq;
    private double cbs_aliqdif;
    private double cbs_valordif;
    private double cbs_aliqreducao;
    private double cbs_aliqefetiva;
    private double cbs_valor;
    private CClassTrib cClassTrib;
    private String ibscbs_cstreg;
    private String ibscbs_cclasstribreg;
    private double ibscbs_aliqefetregibsuf;
    private double ibscbs_vtribregibsuf;
    private double ibscbs_aliqefetregibsmun;
    private double ibscbs_vtribregibsmun;
    private double ibscbs_aliqefetregcbs;
    private double ibscbs_vtribregcbs;
    private String dferefchave;
    private String dferefnitem;
    private double subtotal;
    private int id_cest;
    private int id_cfop;
    private int id_ncm;
    private int id_unidade;
    /**
     * cst is a stored String of its own. cstCsosn is loaded separately from id_cst, and nothing
     * here keeps the two in step.
     */
    private String cst;
    private int id_cst;
    private String codif;
    private double qtemp;
    private double qbcprod;
    private double valiqprod;
    private double vcide;
    private double ibscbs_vibsmono;
    private double ibscbs_vcbsmono;
    private double ibscbs_vibsmonoret;
    private double ibscbs_vcbsmonoret;
    /**
     * Stored and read back, but the cClassTribCst lookup uses ibscbs_cst instead.
     */
    private int id_cclasstribcst;
    private int id_cclasstrib;
    private double vuntrib;
    private double icms_pst;
    private String cprod;
    private String ucom;
    private double ipi_vbc;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Key for the product lookup (getProdutoC) in NfeDao.getNfeDet.
     */
    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    /**
     * Set by NfeDao.getNfeDet from id_produto. Replacing the product here does not change
     * id_produto, and id_produto is what gets stored.
     */
    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    public Ncm_2 getNcm() {
        return ncm;
    }

    /**
     * Filled from id_ncm; the stored value is id_ncm, not this object.
     */
    public void setNcm(Ncm_2 ncm) {
        this.ncm = ncm;
    }

    public Cest_2 getCest() {
        return cest;
    }

    /**
     * Filled from id_cest; the stored value is id_cest, not this object.
     */
    public void setCest(Cest_2 cest) {
        this.cest = cest;
    }

    /**
     * Returns "" until set. It gives null only after a null is set or a NULL column is read.
     */
    public String getCbenef() {
        return cbenef;
    }

    public void setCbenef(String cbenef) {
        this.cbenef = cbenef;
    }

    public Cfop_2 getCfop() {
        return cfop;
    }

    /**
     * Filled from id_cfop; the stored value is id_cfop, not this object.
     */
    public void setCfop(Cfop_2 cfop) {
        this.cfop = cfop;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    /**
     * Filled from id_unidade; the stored value is id_unidade, not this object.
     */
    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getUtrib() {
        return utrib;
    }

    public void setUtrib(String utrib) {
        this.utrib = utrib;
    }

    public double getQtrib() {
        return qtrib;
    }

    public void setQtrib(double qtrib) {
        this.qtrib = qtrib;
    }

    public double getFrete() {
        return frete;
    }

    public void setFrete(double frete) {
        this.frete = frete;
    }

    public double getSeguro() {
        return seguro;
    }

    public void setSeguro(double seguro) {
        this.seguro = seguro;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public double getOutros() {
        return outros;
    }

    public void setOutros(double outros) {
        this.outros = outros;
    }

    public String getProd_indtot() {
        return prod_indtot;
    }

    public void setProd_indtot(String prod_indtot) {
        this.prod_indtot = prod_indtot;
    }

    /**
     * Returns the held list, not a copy, so callers add to it directly. NfeDao.inserir does not
     * store its entries.
     */
    public ArrayList<NfeDi> getListaDi() {
        return listaDi;
    }

    /**
     * Returns the held list, not a copy. NfeDao.inserir does not store its entries.
     */
    public ArrayList<NfeExport> getListaExport() {
        return listaExport;
    }

    public String getXped() {
        return xped;
    }

    public void setXped(String xped) {
        this.xped = xped;
    }

    public String getNitemped() {
        return nitemped;
    }

    public void setNitemped(String nitemped) {
        this.nitemped = nitemped;
    }

    /**
     * Returns the held list, not a copy. NfeDao.inserir does not store its entries.
     */
    public ArrayList<NfeRastro> getListaRastro() {
        return listaRastro;
    }

    public String getVeic_tpop() {
        return veic_tpop;
    }

    public void setVeic_tpop(String veic_tpop) {
        this.veic_tpop = veic_tpop;
    }

    public String getVeic_chassi() {
        return veic_chassi;
    }

    public void setVeic_chassi(String veic_chassi) {
        this.veic_chassi = veic_chassi;
    }

    public String getVeic_ccor() {
        return veic_ccor;
    }

    public void setVeic_ccor(String veic_ccor) {
        this.veic_ccor = veic_ccor;
    }

    public String getVeic_xcor() {
        return veic_xcor;
    }

    public void setVeic_xcor(String veic_xcor) {
        this.veic_xcor = veic_xcor;
    }

    public String getVeic_pot() {
        return veic_pot;
    }

    public void setVeic_pot(String veic_pot) {
        this.veic_pot = veic_pot;
    }

    public String getVeic_cilin() {
        return veic_cilin;
    }

    public void setVeic_cilin(String veic_cilin) {
        this.veic_cilin = veic_cilin;
    }

    public double getVeic_pesol() {
        return veic_pesol;
    }

    public void setVeic_pesol(double veic_pesol) {
        this.veic_pesol = veic_pesol;
    }

    public double getVeic_pesob() {
        return veic_pesob;
    }

    public void setVeic_pesob(double veic_pesob) {
        this.veic_pesob = veic_pesob;
    }

    public String getVeic_nserie() {
        return veic_nserie;
    }

    public void setVeic_nserie(String veic_nserie) {
        this.veic_nserie = veic_nserie;
    }

    public String getVeic_tpcomb() {
        return veic_tpcomb;
    }

    public void setVeic_tpcomb(String veic_tpcomb) {
        this.veic_tpcomb = veic_tpcomb;
    }

    public String getVeic_nmotor() {
        return veic_nmotor;
    }

    public void setVeic_nmotor(String veic_nmotor) {
        this.veic_nmotor = veic_nmotor;
    }

    public String getVeic_cmt() {
        return veic_cmt;
    }

    public void setVeic_cmt(String veic_cmt) {
        this.veic_cmt = veic_cmt;
    }

    public String getVeic_dist() {
        return veic_dist;
    }

    public void setVeic_dist(String veic_dist) {
        this.veic_dist = veic_dist;
    }

    public String getVeic_anomod() {
        return veic_anomod;
    }

    public void setVeic_anomod(String veic_anomod) {
        this.veic_anomod = veic_anomod;
    }

    public String getVeic_anofab() {
        return veic_anofab;
    }

    public void setVeic_anofab(String veic_anofab) {
        this.veic_anofab = veic_anofab;
    }

    public String getVeic_tppint() {
        return veic_tppint;
    }

    public void setVeic_tppint(String veic_tppint) {
        this.veic_tppint = veic_tppint;
    }

    public String getVeic_tpveic() {
        return veic_tpveic;
    }

    public void setVeic_tpveic(String veic_tpveic) {
        this.veic_tpveic = veic_tpveic;
    }

    public String getVeic_espveic() {
        return veic_espveic;
    }

    public void setVeic_espveic(String veic_espveic) {
        this.veic_espveic = veic_espveic;
    }

    public String getVeic_vin() {
        return veic_vin;
    }

    public void setVeic_vin(String veic_vin) {
        this.veic_vin = veic_vin;
    }

    public String getVeic_condveic() {
        return veic_condveic;
    }

    public void setVeic_condveic(String veic_condveic) {
        this.veic_condveic = veic_condveic;
    }

    public String getVeic_cmod() {
        return veic_cmod;
    }

    public void setVeic_cmod(String veic_cmod) {
        this.veic_cmod = veic_cmod;
    }

    public String getVeic_ccordenatran() {
        return veic_ccordenatran;
    }

    public void setVeic_ccordenatran(String veic_ccordenatran) {
        this.veic_ccordenatran = veic_ccordenatran;
    }

    public String getVeic_lota() {
        return veic_lota;
    }

    public void setVeic_lota(String veic_lota) {
        this.veic_lota = veic_lota;
    }

    public String getVeic_tprest() {
        return veic_tprest;
    }

    public void setVeic_tprest(String veic_tprest) {
        this.veic_tprest = veic_tprest;
    }

    public String getMed_cprodanvisa() {
        return med_cprodanvisa;
    }

    public void setMed_cprodanvisa(String med_cprodanvisa) {
        this.med_cprodanvisa = med_cprodanvisa;
    }

    public double getMed_vpmc() {
        return med_vpmc;
    }

    public void setMed_vpmc(double med_vpmc) {
        this.med_vpmc = med_vpmc;
    }

    public String getMed_xmotivoisencaoanvisa() {
        return med_xmotivoisencaoanvisa;
    }

    public void setMed_xmotivoisencaoanvisa(String med_xmotivoisencaoanvisa) {
        this.med_xmotivoisencaoanvisa = med_xmotivoisencaoanvisa;
    }

    public String getCprodanp() {
        return cprodanp;
    }

    public void setCprodanp(String cprodanp) {
        this.cprodanp = cprodanp;
    }

    public String getComb_descanp() {
        return comb_descanp;
    }

    public void setComb_descanp(String comb_descanp) {
        this.comb_descanp = comb_descanp;
    }

    public double getComb_pglp() {
        return comb_pglp;
    }

    public void setComb_pglp(double comb_pglp) {
        this.comb_pglp = comb_pglp;
    }

    public double getComb_pgnn() {
        return comb_pgnn;
    }

    public void setComb_pgnn(double comb_pgnn) {
        this.comb_pgnn = comb_pgnn;
    }

    public double getComb_pgni() {
        return comb_pgni;
    }

    public void setComb_pgni(double comb_pgni) {
        this.comb_pgni = comb_pgni;
    }

    public double getComb_vpart() {
        return comb_vpart;
    }

    public void setComb_vpart(double comb_vpart) {
        this.comb_vpart = comb_vpart;
    }

    public String getUfcons() {
        return ufcons;
    }

    public void setUfcons(String ufcons) {
        this.ufcons = ufcons;
    }

    public double getComb_pbio() {
        return comb_pbio;
    }

    public void setComb_pbio(double comb_pbio) {
        this.comb_pbio = comb_pbio;
    }

    /**
     * Returns the held list, not a copy. NfeDao.inserir does not store its entries.
     */
    public ArrayList<NfeOrigComb> getListaOrigComb() {
        return listaOrigComb;
    }

    public String getInfadprod() {
        return infadprod;
    }

    public void setInfadprod(String infadprod) {
        this.infadprod = infadprod;
    }

    public Cst_2 getCstCsosn() {
        return cstCsosn;
    }

    /**
     * Filled from id_cst; the stored value is id_cst, not this object.
     */
    public void setCstCsosn(Cst_2 cstCsosn) {
        this.cstCsosn = cstCsosn;
    }

    public String getOrig() {
        return orig;
    }

    public void setOrig(String orig) {
        this.orig = orig;
    }

    public double getPcredsn() {
        return pcredsn;
    }

    public void setPcredsn(double pcredsn) {
        this.pcredsn = pcredsn;
    }

    public double getVcredicmssn() {
        return vcredicmssn;
    }

    public void setVcredicmssn(double vcredicmssn) {
        this.vcredicmssn = vcredicmssn;
    }

    public String getModbcst() {
        return modbcst;
    }

    public void setModbcst(String modbcst) {
        this.modbcst = modbcst;
    }

    public double getPmvast() {
        return pmvast;
    }

    public void setPmvast(double pmvast) {
        this.pmvast = pmvast;
    }

    public double getPredbcst() {
        return predbcst;
    }

    public void setPredbcst(double predbcst) {
        this.predbcst = predbcst;
    }

    public double getVbcst() {
        return vbcst;
    }

    public void setVbcst(double vbcst) {
        this.vbcst = vbcst;
    }

    public double getPicmsst() {
        return picmsst;
    }

    public void setPicmsst(double picmsst) {
        this.picmsst = picmsst;
    }

    public double getVicmsst() {
        return vicmsst;
    }

    public void setVicmsst(double vicmsst) {
        this.vicmsst = vicmsst;
    }

    public double getIcms_vbcfcpst() {
        return icms_vbcfcpst;
    }

    public void setIcms_vbcfcpst(double icms_vbcfcpst) {
        this.icms_vbcfcpst = icms_vbcfcpst;
    }

    public double getIcms_pfcpst() {
        return icms_pfcpst;
    }

    public void setIcms_pfcpst(double icms_pfcpst) {
        this.icms_pfcpst = icms_pfcpst;
    }

    public double getIcms_vfcpst() {
        return icms_vfcpst;
    }

    public void setIcms_vfcpst(double icms_vfcpst) {
        this.icms_vfcpst = icms_vfcpst;
    }

    public double getVbcstret() {
        return vbcstret;
    }

    public void setVbcstret(double vbcstret) {
        this.vbcstret = vbcstret;
    }

    public double getIcms_vsubstituto() {
        return icms_vsubstituto;
    }

    public void setIcms_vsubstituto(double icms_vsubstituto) {
        this.icms_vsubstituto = icms_vsubstituto;
    }

    public double getVicmsstret() {
        return vicmsstret;
    }

    public void setVicmsstret(double vicmsstret) {
        this.vicmsstret = vicmsstret;
    }

    public String getModbc() {
        return modbc;
    }

    public void setModbc(String modbc) {
        this.modbc = modbc;
    }

    public double getVbc() {
        return vbc;
    }

    public void setVbc(double vbc) {
        this.vbc = vbc;
    }

    public double getPredbc() {
        return predbc;
    }

    public void setPredbc(double predbc) {
        this.predbc = predbc;
    }

    public double getPicms() {
        return picms;
    }

    public void setPicms(double picms) {
        this.picms = picms;
    }

    public double getVicmsop() {
        return vicmsop;
    }

    public void setVicmsop(double vicmsop) {
        this.vicmsop = vicmsop;
    }

    public double getVicms() {
        return vicms;
    }

    public void setVicms(double vicms) {
        this.vicms = vicms;
    }

    public double getIcms_pfcp() {
        return icms_pfcp;
    }

    public void setIcms_pfcp(double icms_pfcp) {
        this.icms_pfcp = icms_pfcp;
    }

    public double getIcms_vfcp() {
        return icms_vfcp;
    }

    public void setIcms_vfcp(double icms_vfcp) {
        this.icms_vfcp = icms_vfcp;
    }

    public double getIcms_vbcfcp() {
        return icms_vbcfcp;
    }

    public void setIcms_vbcfcp(double icms_vbcfcp) {
        this.icms_vbcfcp = icms_vbcfcp;
    }

    public String getMotdesicms() {
        return motdesicms;
    }

    public void setMotdesicms(String motdesicms) {
        this.motdesicms = motdesicms;
    }

    public double getVicmsdeson() {
        return vicmsdeson;
    }

    public void setVicmsdeson(double vicmsdeson) {
        this.vicmsdeson = vicmsdeson;
    }

    public String getInddeduzdeson() {
        return inddeduzdeson;
    }

    public void setInddeduzdeson(String inddeduzdeson) {
        this.inddeduzdeson = inddeduzdeson;
    }

    public double getPdif() {
        return pdif;
    }

    public void setPdif(double pdif) {
        this.pdif = pdif;
    }

    public double getVicmsdif() {
        return vicmsdif;
    }

    public void setVicmsdif(double vicmsdif) {
        this.vicmsdif = vicmsdif;
    }

    public String getIpi() {
        return ipi;
    }

    public void setIpi(String ipi) {
        this.ipi = ipi;
    }

    public String getIpi_cenq() {
        return ipi_cenq;
    }

    public void setIpi_cenq(String ipi_cenq) {
        this.ipi_cenq = ipi_cenq;
    }

    public String getIpi_cnpjprod() {
        return ipi_cnpjprod;
    }

    public void setIpi_cnpjprod(String ipi_cnpjprod) {
        this.ipi_cnpjprod = ipi_cnpjprod;
    }

    public String getIpi_cselo() {
        return ipi_cselo;
    }

    public void setIpi_cselo(String ipi_cselo) {
        this.ipi_cselo = ipi_cselo;
    }

    public double getIpi_qselo() {
        return ipi_qselo;
    }

    public void setIpi_qselo(double ipi_qselo) {
        this.ipi_qselo = ipi_qselo;
    }

    public String getIpi_tipocalc() {
        return ipi_tipocalc;
    }

    public void setIpi_tipocalc(String ipi_tipocalc) {
        this.ipi_tipocalc = ipi_tipocalc;
    }

    public double getIpi_pipi() {
        return ipi_pipi;
    }

    public void setIpi_pipi(double ipi_pipi) {
        this.ipi_pipi = ipi_pipi;
    }

    public double getIpi_vipi() {
        return ipi_vipi;
    }

    public void setIpi_vipi(double ipi_vipi) {
        this.ipi_vipi = ipi_vipi;
    }

    public double getIpi_qunid() {
        return ipi_qunid;
    }

    public void setIpi_qunid(double ipi_qunid) {
        this.ipi_qunid = ipi_qunid;
    }

    public double getIpi_vunid() {
        return ipi_vunid;
    }

    public void setIpi_vunid(double ipi_vunid) {
        this.ipi_vunid = ipi_vunid;
    }

    public double getIi_vbc() {
        return ii_vbc;
    }

    public void setIi_vbc(double ii_vbc) {
        this.ii_vbc = ii_vbc;
    }

    public double getIi_vdespadu() {
        return ii_vdespadu;
    }

    public void setIi_vdespadu(double ii_vdespadu) {
        this.ii_vdespadu = ii_vdespadu;
    }

    public double getIi_vii() {
        return ii_vii;
    }

    public void setIi_vii(double ii_vii) {
        this.ii_vii = ii_vii;
    }

    public double getIi_viof() {
        return ii_viof;
    }

    public void setIi_viof(double ii_viof) {
        this.ii_viof = ii_viof;
    }

    public String getPis() {
        return pis;
    }

    public void setPis(String pis) {
        this.pis = pis;
    }

    public double getPis_vbc() {
        return pis_vbc;
    }

    public void setPis_vbc(double pis_vbc) {
        this.pis_vbc = pis_vbc;
    }

    public double getPis_ppis() {
        return pis_ppis;
    }

    public void setPis_ppis(double pis_ppis) {
        this.pis_ppis = pis_ppis;
    }

    public double getPis_vpis() {
        return pis_vpis;
    }

    public void setPis_vpis(double pis_vpis) {
        this.pis_vpis = pis_vpis;
    }

    public double getPis_qbcprod() {
        return pis_qbcprod;
    }

    public void setPis_qbcprod(double pis_qbcprod) {
        this.pis_qbcprod = pis_qbcprod;
    }

    public double getPis_valiqprod() {
        return pis_valiqprod;
    }

    public void setPis_valiqprod(double pis_valiqprod) {
        this.pis_valiqprod = pis_valiqprod;
    }

    public double getPisst_vbc() {
        return pisst_vbc;
    }

    public void setPisst_vbc(double pisst_vbc) {
        this.pisst_vbc = pisst_vbc;
    }

    public double getPisst_ppis() {
        return pisst_ppis;
    }

    public void setPisst_ppis(double pisst_ppis) {
        this.pisst_ppis = pisst_ppis;
    }

    public double getPisst_qbcprod() {
        return pisst_qbcprod;
    }

    public void setPisst_qbcprod(double pisst_qbcprod) {
        this.pisst_qbcprod = pisst_qbcprod;
    }

    public double getPisst_valiqprod() {
        return pisst_valiqprod;
    }

    public void setPisst_valiqprod(double pisst_valiqprod) {
        this.pisst_valiqprod = pisst_valiqprod;
    }

    public double getPisst_vpis() {
        return pisst_vpis;
    }

    public void setPisst_vpis(double pisst_vpis) {
        this.pisst_vpis = pisst_vpis;
    }

    public String getPis_tipocalc() {
        return pis_tipocalc;
    }

    public void setPis_tipocalc(String pis_tipocalc) {
        this.pis_tipocalc = pis_tipocalc;
    }

    public String getCofins() {
        return cofins;
    }

    public void setCofins(String cofins) {
        this.cofins = cofins;
    }

    public double getCofins_vbc() {
        return cofins_vbc;
    }

    public void setCofins_vbc(double cofins_vbc) {
        this.cofins_vbc = cofins_vbc;
    }

    public double getCofins_pcofins() {
        return cofins_pcofins;
    }

    public void setCofins_pcofins(double cofins_pcofins) {
        this.cofins_pcofins = cofins_pcofins;
    }

    public double getCofins_vcofins() {
        return cofins_vcofins;
    }

    public void setCofins_vcofins(double cofins_vcofins) {
        this.cofins_vcofins = cofins_vcofins;
    }

    public double getCofins_qbcprod() {
        return cofins_qbcprod;
    }

    public void setCofins_qbcprod(double cofins_qbcprod) {
        this.cofins_qbcprod = cofins_qbcprod;
    }

    public double getCofins_valiqprod() {
        return cofins_valiqprod;
    }

    public void setCofins_valiqprod(double cofins_valiqprod) {
        this.cofins_valiqprod = cofins_valiqprod;
    }

    public double getCofinsst_vbc() {
        return cofinsst_vbc;
    }

    public void setCofinsst_vbc(double cofinsst_vbc) {
        this.cofinsst_vbc = cofinsst_vbc;
    }

    public double getCofinsst_pcofins() {
        return cofinsst_pcofins;
    }

    public void setCofinsst_pcofins(double cofinsst_pcofins) {
        this.cofinsst_pcofins = cofinsst_pcofins;
    }

    public double getCofinsst_qbcprod() {
        return cofinsst_qbcprod;
    }

    public void setCofinsst_qbcprod(double cofinsst_qbcprod) {
        this.cofinsst_qbcprod = cofinsst_qbcprod;
    }

    public double getCofinsst_valiqprod() {
        return cofinsst_valiqprod;
    }

    public void setCofinsst_valiqprod(double cofinsst_valiqprod) {
        this.cofinsst_valiqprod = cofinsst_valiqprod;
    }

    public double getCofinsst_vcofins() {
        return cofinsst_vcofins;
    }

    public void setCofinsst_vcofins(double cofinsst_vcofins) {
        this.cofinsst_vcofins = cofinsst_vcofins;
    }

    public String getCofins_tipocalc() {
        return cofins_tipocalc;
    }

    public void setCofins_tipocalc(String cofins_tipocalc) {
        this.cofins_tipocalc = cofins_tipocalc;
    }

    public double getIcmsufdest_vbcufdest() {
        return icmsufdest_vbcufdest;
    }

    public void setIcmsufdest_vbcufdest(double icmsufdest_vbcufdest) {
        this.icmsufdest_vbcufdest = icmsufdest_vbcufdest;
    }

    public double getIcmsufdest_vbcfcpufdest() {
        return icmsufdest_vbcfcpufdest;
    }

    public void setIcmsufdest_vbcfcpufdest(double icmsufdest_vbcfcpufdest) {
        this.icmsufdest_vbcfcpufdest = icmsufdest_vbcfcpufdest;
    }

    public double getIcmsufdest_pfcpufdest() {
        return icmsufdest_pfcpufdest;
    }

    public void setIcmsufdest_pfcpufdest(double icmsufdest_pfcpufdest) {
        this.icmsufdest_pfcpufdest = icmsufdest_pfcpufdest;
    }

    public double getIcmsufdest_picmsufdest() {
        return icmsufdest_picmsufdest;
    }

    public void setIcmsufdest_picmsufdest(double icmsufdest_picmsufdest) {
        this.icmsufdest_picmsufdest = icmsufdest_picmsufdest;
    }

    public double getIcmsufdest_picmsinter() {
        return icmsufdest_picmsinter;
    }

    public void setIcmsufdest_picmsinter(double icmsufdest_picmsinter) {
        this.icmsufdest_picmsinter = icmsufdest_picmsinter;
    }

    public double getIcmsufdest_picmsinterpart() {
        return icmsufdest_picmsinterpart;
    }

    public void setIcmsufdest_picmsinterpart(double icmsufdest_picmsinterpart) {
        this.icmsufdest_picmsinterpart = icmsufdest_picmsinterpart;
    }

    public double getIcmsufdest_vfcpufdest() {
        return icmsufdest_vfcpufdest;
    }

    public void setIcmsufdest_vfcpufdest(double icmsufdest_vfcpufdest) {
        this.icmsufdest_vfcpufdest = icmsufdest_vfcpufdest;
    }

    public double getIcmsufdest_vicmsufdest() {
        return icmsufdest_vicmsufdest;
    }

    public void setIcmsufdest_vicmsufdest(double icmsufdest_vicmsufdest) {
        this.icmsufdest_vicmsufdest = icmsufdest_vicmsufdest;
    }

    public double getIcmsufdest_vicmsufremet() {
        return icmsufdest_vicmsufremet;
    }

    public void setIcmsufdest_vicmsufremet(double icmsufdest_vicmsufremet) {
        this.icmsufdest_vicmsufremet = icmsufdest_vicmsufremet;
    }

    public double getImpostodevol_ipivipidevol() {
        return impostodevol_ipivipidevol;
    }

    public void setImpostodevol_ipivipidevol(double impostodevol_ipivipidevol) {
        this.impostodevol_ipivipidevol = impostodevol_ipivipidevol;
    }

    public double getImpostodevol_pdevol() {
        return impostodevol_pdevol;
    }

    public void setImpostodevol_pdevol(double impostodevol_pdevol) {
        this.impostodevol_pdevol = impostodevol_pdevol;
    }

    public String getIbscbs_cclasstrib() {
        return ibscbs_cclasstrib;
    }

    public void setIbscbs_cclasstrib(String ibscbs_cclasstrib) {
        this.ibscbs_cclasstrib = ibscbs_cclasstrib;
    }

    /**
     * May be null; NfeDao.getNfeDet turns null into an empty string for the lookup.
     */
    public String getIbscbs_cst() {
        return ibscbs_cst;
    }

    public void setIbscbs_cst(String ibscbs_cst) {
        this.ibscbs_cst = ibscbs_cst;
    }

    public CClassTribCst getcClassTribCst() {
        return cClassTribCst;
    }

    /**
     * Filled by looking up ibscbs_cst; id_cclasstribcst plays no part in it.
     */
    public void setcClassTribCst(CClassTribCst cClassTribCst) {
        this.cClassTribCst = cClassTribCst;
    }

    public double getIbscbs_vbc() {
        return ibscbs_vbc;
    }

    public void setIbscbs_vbc(double ibscbs_vbc) {
        this.ibscbs_vbc = ibscbs_vbc;
    }

    public double getIbsuf_aliq() {
        return ibsuf_aliq;
    }

    public void setIbsuf_aliq(double ibsuf_aliq) {
        this.ibsuf_aliq = ibsuf_aliq;
    }

    public double getIbsuf_aliqdif() {
        return ibsuf_aliqdif;
    }

    public void setIbsuf_aliqdif(double ibsuf_aliqdif) {
        this.ibsuf_aliqdif = ibsuf_aliqdif;
    }

    public double getIbsuf_valordif() {
        return ibsuf_valordif;
    }

    public void setIbsuf_valordif(double ibsuf_valordif) {
        this.ibsuf_valordif = ibsuf_valordif;
    }

    public double getIbsuf_aliqreducao() {
        return ibsuf_aliqreducao;
    }

    public void setIbsuf_aliqreducao(double ibsuf_aliqreducao) {
        this.ibsuf_aliqreducao = ibsuf_aliqreducao;
    }

    public double getIbsuf_aliqefetiva() {
        return ibsuf_aliqefetiva;
    }

    public void setIbsuf_aliqefetiva(double ibsuf_aliqefetiva) {
        this.ibsuf_aliqefetiva = ibsuf_aliqefetiva;
    }

    public double getIbsuf_valor() {
        return ibsuf_valor;
    }

    public void setIbsuf_valor(double ibsuf_valor) {
        this.ibsuf_valor = ibsuf_valor;
    }

    public double getIbsmun_aliq() {
        return ibsmun_aliq;
    }

    public void setIbsmun_aliq(double ibsmun_aliq) {
        this.ibsmun_aliq = ibsmun_aliq;
    }

    public double getIbsmun_aliqdif() {
        return ibsmun_aliqdif;
    }

    public void setIbsmun_aliqdif(double ibsmun_aliqdif) {
        this.ibsmun_aliqdif = ibsmun_aliqdif;
    }

    public double getIbsmun_valordif() {
        return ibsmun_valordif;
    }

    public void setIbsmun_valordif(double ibsmun_valordif) {
        this.ibsmun_valordif = ibsmun_valordif;
    }

    public double getIbsmun_aliqreducao() {
        return ibsmun_aliqreducao;
    }

    public void setIbsmun_aliqreducao(double ibsmun_aliqreducao) {
        this.ibsmun_aliqreducao = ibsmun_aliqreducao;
    }

    public double getIbsmun_aliqefetiva() {
        return ibsmun_aliqefetiva;
    }

    public void setIbsmun_aliqefetiva(double ibsmun_aliqefetiva) {
        this.ibsmun_aliqefetiva = ibsmun_aliqefetiva;
    }

    public double getIbsmun_valor() {
        return ibsmun_valor;
    }

    public void setIbsmun_valor(double ibsmun_valor) {
        this.ibsmun_valor = ibsmun_valor;
    }

    public double getIbs_valor() {
        return ibs_valor;
    }

    public void setIbs_valor(double ibs_valor) {
        this.ibs_valor = ibs_valor;
    }

    public double getCbs_aliq() {
        return cbs_aliq;
    }

    public void setCbs_aliq(double cbs_aliq) {
        this.cbs_aliq = cbs_aliq;
    }

    public double getCbs_aliqdif() {
        return cbs_aliqdif;
    }

    public void setCbs_aliqdif(double cbs_aliqdif) {
        this.cbs_aliqdif = cbs_aliqdif;
    }

    public double getCbs_valordif() {
        return cbs_valordif;
    }

    public void setCbs_valordif(double cbs_valordif) {
        this.cbs_valordif = cbs_valordif;
    }

    public double getCbs_aliqreducao() {
        return cbs_aliqreducao;
    }

    public void setCbs_aliqreducao(double cbs_aliqreducao) {
        this.cbs_aliqreducao = cbs_aliqreducao;
    }

    public double getCbs_aliqefetiva() {
        return cbs_aliqefetiva;
    }

    public void setCbs_aliqefetiva(double cbs_aliqefetiva) {
        this.cbs_aliqefetiva = cbs_aliqefetiva;
    }

    public double getCbs_valor() {
        return cbs_valor;
    }

    public void setCbs_valor(double cbs_valor) {
        this.cbs_valor = cbs_valor;
    }

    public CClassTrib getcClassTrib() {
        return cClassTrib;
    }

    /**
     * Filled from id_cclasstrib. preencher would skip this setter even if a column matched its
     * name, because its parameter is not int, double or String.
     */
    public void setcClassTrib(CClassTrib cClassTrib) {
        this.cClassTrib = cClassTrib;
    }

    public String getIbscbs_cstreg() {
        return ibscbs_cstreg;
    }

    public void setIbscbs_cstreg(String ibscbs_cstreg) {
        this.ibscbs_cstreg = ibscbs_cstreg;
    }

    public String getIbscbs_cclasstribreg() {
        return ibscbs_cclasstribreg;
    }

    public void setIbscbs_cclasstribreg(String ibscbs_cclasstribreg) {
        this.ibscbs_cclasstribreg = ibscbs_cclasstribreg;
    }

    public double getIbscbs_aliqefetregibsuf() {
        return ibscbs_aliqefetregibsuf;
    }

    public void setIbscbs_aliqefetregibsuf(double ibscbs_aliqefetregibsuf) {
        this.ibscbs_aliqefetregibsuf = ibscbs_aliqefetregibsuf;
    }

    public double getIbscbs_vtribregibsuf() {
        return ibscbs_vtribregibsuf;
    }

    public void setIbscbs_vtribregibsuf(double ibscbs_vtribregibsuf) {
        this.ibscbs_vtribregibsuf = ibscbs_vtribregibsuf;
    }

    public double getIbscbs_aliqefetregibsmun() {
        return ibscbs_aliqefetregibsmun;
    }

    public void setIbscbs_aliqefetregibsmun(double ibscbs_aliqefetregibsmun) {
        this.ibscbs_aliqefetregibsmun = ibscbs_aliqefetregibsmun;
    }

    public double getIbscbs_vtribregibsmun() {
        return ibscbs_vtribregibsmun;
    }

    public void setIbscbs_vtribregibsmun(double ibscbs_vtribregibsmun) {
        this.ibscbs_vtribregibsmun = ibscbs_vtribregibsmun;
    }

    public double getIbscbs_aliqefetregcbs() {
        return ibscbs_aliqefetregcbs;
    }

    public void setIbscbs_aliqefetregcbs(double ibscbs_aliqefetregcbs) {
        this.ibscbs_aliqefetregcbs = ibscbs_aliqefetregcbs;
    }

    public double getIbscbs_vtribregcbs() {
        return ibscbs_vtribregcbs;
    }

    public void setIbscbs_vtribregcbs(double ibscbs_vtribregcbs) {
        this.ibscbs_vtribregcbs = ibscbs_vtribregcbs;
    }

    public String getDferefchave() {
        return dferefchave;
    }

    public void setDferefchave(String dferefchave) {
        this.dferefchave = dferefchave;
    }

    public String getDferefnitem() {
        return dferefnitem;
    }

    public void setDferefnitem(String dferefnitem) {
        this.dferefnitem = dferefnitem;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * NfeDao.getNfeDet looks up CEST, NCM, unit, CFOP and CST for every item, even when the id is
     * 0.
     */
    public int getId_cest() {
        return id_cest;
    }

    public void setId_cest(int id_cest) {
        this.id_cest = id_cest;
    }

    public int getId_cfop() {
        return id_cfop;
    }

    public void setId_cfop(int id_cfop) {
        this.id_cfop = id_cfop;
    }

    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    public int getId_unidade() {
        return id_unidade;
    }

    public void setId_unidade(int id_unidade) {
        this.id_unidade = id_unidade;
    }

    /**
     * Independent of getCstCsosn, which comes from id_cst.
     */
    public String getCst() {
        return cst;
    }

    public void setCst(String cst) {
        this.cst = cst;
    }

    public int getId_cst() {
        return id_cst;
    }

    public void setId_cst(int id_cst) {
        this.id_cst = id_cst;
    }

    public String getCodif() {
        return codif;
    }

    public void setCodif(String codif) {
        this.codif = codif;
    }

    public double getQtemp() {
        return qtemp;
    }

    public void setQtemp(double qtemp) {
        this.qtemp = qtemp;
    }

    public double getQbcprod() {
        return qbcprod;
    }

    public void setQbcprod(double qbcprod) {
        this.qbcprod = qbcprod;
    }

    public double getValiqprod() {
        return valiqprod;
    }

    public void setValiqprod(double valiqprod) {
        this.valiqprod = valiqprod;
    }

    public double getVcide() {
        return vcide;
    }

    public void setVcide(double vcide) {
        this.vcide = vcide;
    }

    public double getIbscbs_vibsmono() {
        return ibscbs_vibsmono;
    }

    public void setIbscbs_vibsmono(double ibscbs_vibsmono) {
        this.ibscbs_vibsmono = ibscbs_vibsmono;
    }

    public double getIbscbs_vcbsmono() {
        return ibscbs_vcbsmono;
    }

    public void setIbscbs_vcbsmono(double ibscbs_vcbsmono) {
        this.ibscbs_vcbsmono = ibscbs_vcbsmono;
    }

    public double getIbscbs_vibsmonoret() {
        return ibscbs_vibsmonoret;
    }

    public void setIbscbs_vibsmonoret(double ibscbs_vibsmonoret) {
        this.ibscbs_vibsmonoret = ibscbs_vibsmonoret;
    }

    public double getIbscbs_vcbsmonoret() {
        return ibscbs_vcbsmonoret;
    }

    public void setIbscbs_vcbsmonoret(double ibscbs_vcbsmonoret) {
        this.ibscbs_vcbsmonoret = ibscbs_vcbsmonoret;
    }

    public int getId_cclasstribcst() {
        return id_cclasstribcst;
    }

    public void setId_cclasstribcst(int id_cclasstribcst) {
        this.id_cclasstribcst = id_cclasstribcst;
    }

    /**
     * Key for the cClassTrib lookup in NfeDao.getNfeDet.
     */
    public int getId_cclasstrib() {
        return id_cclasstrib;
    }

    public void setId_cclasstrib(int id_cclasstrib) {
        this.id_cclasstrib = id_cclasstrib;
    }

    public double getVuntrib() {
        return vuntrib;
    }

    public void setVuntrib(double vuntrib) {
        this.vuntrib = vuntrib;
    }

    public double getIcms_pst() {
        return icms_pst;
    }

    public void setIcms_pst(double icms_pst) {
        this.icms_pst = icms_pst;
    }

    public String getCprod() {
        return cprod;
    }

    public void setCprod(String cprod) {
        this.cprod = cprod;
    }

    public String getUcom() {
        return ucom;
    }

    public void setUcom(String ucom) {
        this.ucom = ucom;
    }

    public double getIpi_vbc() {
        return ipi_vbc;
    }

    public void setIpi_vbc(double ipi_vbc) {
        this.ipi_vbc = ipi_vbc;
    }

    public int getId() {
        return id;
    }

    /**
     * Only reading a stored row sets this. inserirLinha never writes id, and NfeDao.inserir does
     * not copy the generated id back into the item, so the item's id stays as it was after saving.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_nfe() {
        return id_nfe;
    }

    /**
     * NfeDao.inserir calls this with the header's new id just before inserting the item.
     */
    public void setId_nfe(int id_nfe) {
        this.id_nfe = id_nfe;
    }

}
