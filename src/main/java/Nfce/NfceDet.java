/*
 * Holds a flat set of item data, integer links and tax amounts as a mutable bean. Its private
 * fields are grouped by name prefix (id_, prod_, comb_, icms_, pis_, cofins_, ibscbs_, ibsuf_,
 * ibsmun_, ibs_, cbs_, plus vitem), and each is read and written through a plain get/set pair. No
 * method computes, validates, rounds or cross-checks anything, so every getter returns exactly
 * what its setter last stored, or the initial 0 or null. Fields may be set in any order because no
 * setter touches another field. Related values, such as a code and its id or a part and its total,
 * therefore match only if the caller sets each one.
 */
package Nfce;

/**
 * No constructor is declared, so Java supplies the public no-argument one. new NfceDet() gives an
 * object whose int and double fields read 0 and whose String fields read null. No equals, hashCode
 * or toString is overridden, so two instances holding identical values are still unequal and hash
 * apart. That matters if instances are put in a Set or used as Map keys.
 */
public class NfceDet {
    /**
     * id and every id_ link below are int and start at 0, so a getter cannot tell an id that was
     * never set from one explicitly set to 0.
     */
    private int id = 0;
    /**
     * Link to an owning record by number; nothing here checks that it matches any other instance
     * or any existing row.
     */
    private int id_nfce = 0;
    private int id_produto = 0;
    private int id_lote = 0;
    /**
     * id_ncm, id_cest, id_cfop and id_cst sit beside String codes with similar names (prod_ncm,
     * prod_cest, prod_cfop, icms_cst). The int and the String are separate fields, and setting one
     * never updates the other.
     */
    private int id_ncm = 0;
    private int id_cest = 0;
    private int id_cfop = 0;
    private int id_unidade = 0;
    private int id_cst = 0;
    /**
     * These two id_cclass links are declared here, but their get/set pairs sit at the end of the
     * class; they behave like the other int links and start at 0.
     */
    private int id_cclasstribcst = 0;
    private int id_cclasstrib = 0;
    /**
     * String item data starts as null rather than an empty string, so code reading a field that
     * was never set gets null and must handle it before calling methods on it.
     */
    private String prod_orig = null;
    private String prod_cprod = null;
    private String prod_item = null;
    private String prod_cean = null;
    private String prod_xprod = null;
    private String prod_ncm = null;
    private String prod_cest = null;
    /**
     * prod_cbenef has no initializer; Java gives it null, the same start value the explicit null
     * assignments give its neighbours.
     */
    private String prod_cbenef;
    private String prod_cfop = null;
    private String prod_ucom = null;
    /**
     * Quantities and amounts are primitive double, so an absent value and a real zero both read as
     * 0.0. Stored numbers are binary approximations: if a caller adds stored values of 0.1 and 0.2
     * it gets 0.30000000000000004, because this class does no rounding.
     */
    private double prod_quantidade = 0;
    private double prod_quantidadeembalagem = 0;
    /**
     * prod_utrib, prod_qtrib and prod_vuntrib are kept apart from prod_ucom, prod_quantidade and
     * prod_preco. The class never copies one group into the other, so each must be set on its own.
     */
    private String prod_utrib = null;
    private double prod_qtrib = 0;
    private double prod_vuntrib = 0;
    /**
     * prod_preco, prod_desconto, prod_acrescimo, prod_total and prod_subtotal are independent
     * stored values. For example, setting preco to 2.5 and quantidade to 4 leaves total at 0.0
     * until setProd_total is called, because no formula links them.
     */
    private double prod_preco = 0;
    private double prod_desconto = 0;
    /**
     * No initializer, so it starts at 0.0, matching the explicit zeros around it.
     */
    private double prod_acrescimo;
    private double prod_total = 0;
    private double prod_subtotal = 0;
    /**
     * prod_tributos is a plain stored amount; it is not summed from the icms_, pis_, cofins_, ibs
     * or cbs fields below.
     */
    private double prod_tributos = 0;
    private String prod_infAdProd = null;
    /**
     * comb_ fields stay at null or 0.0 unless a caller sets them; nothing in the class requires
     * them to be set together or at all.
     */
    private String comb_cprodanp = null;
    private String comb_descanp = null;
    /**
     * The three comb_percentual fields and comb_valorpartida have no initializers and so start at
     * 0.0. No check keeps the percentages within a range or makes them add up to any total.
     */
    private double comb_percentualgaspetroleo;
    private double comb_percentualgasnaturalnacional;
    private double comb_percentualgasnaturalimportado;
    private double comb_valorpartida;
    private String comb_ufcons = null;
    /**
     * Both icms_csosn and icms_cst are kept. The class does not choose between them or clear one
     * when the other is set, so a caller may find both non-null.
     */
    private String icms_csosn = null;
    private String icms_cst = null;
    private double icms_pcredsn = 0;
    private double icms_picms = 0;
    private double icms_vicms = 0;
    /**
     * icms_modbc and icms_modbcst are held as String, so any mode value is stored verbatim,
     * including null or text that is not a digit.
     */
    private String icms_modbc = null;
    private double icms_vbc= 0;
    private double icms_vcredicmssn= 0;
    private double icms_vicmsdeson= 0;
    private String icms_motdesicms = null;
    /**
     * Declared without an initializer, so it starts as null like the other String fields.
     */
    private String icms_inddeduzdeson; 
    private double icms_predbc= 0;
    /**
     * The st and stret amounts are stored exactly as given. For example, icms_vicmsst is not
     * recomputed from icms_vbcst and icms_picmsst.
     */
    private double icms_picmsst= 0;
    private double icms_pmvast= 0;
    private double icms_vbcstret= 0;
    private double icms_pst= 0;
    private double icms_vicmsstret= 0;
    private double icms_predbcst= 0;
    private String icms_modbcst= null;
    private double icms_vbcst= 0;
    private double icms_vicmsst= 0;
    private double icms_vicmsop= 0;
    private double icms_pdif= 0;
    private double icms_vicmsdif= 0;
    /**
     * The fcp, fcpst and fcpstret groups follow a base, percentage and value pattern, yet each
     * field is stored independently, so vfcp stays 0.0 even after vbcfcp and pfcp are set.
     */
    private double icms_vbcfcp= 0;
    private double icms_pfcp= 0;
    private double icms_vfcp= 0;
    private double icms_vbcfcpst= 0;
    private double icms_pfcpst= 0;
    private double icms_vfcpst= 0;
    private double icms_vbcfcpstret = 0;
    private double icms_pfcpstret = 0;
    private double icms_vfcpstret = 0;

    /**
     * pis_tipocalc is only a String. Both the vbc/ppis pair and the qbcprod/valiqprod pair are
     * kept, and nothing zeroes the pair that tipocalc does not name.
     */
    private String pis_cst= null;
    private String pis_tipocalc= null;
    private double pis_vbc= 0;
    private double pis_ppis= 0;
    private double pis_vpis= 0;
    private double pis_qbcprod= 0;
    private double pis_valiqprod= 0;
    
    /**
     * The cofins_ fields mirror the pis_ fields one for one and behave the same way: they are
     * stored, never derived.
     */
    private String cofins_cst= null;
    private String cofins_tipocalc= null;
    private double cofins_vbc= 0;
    private double cofins_pcofins= 0;
    private double cofins_vcofins= 0;
    private double cofins_qbcprod= 0;
    private double cofins_valiqprod= 0;
    
    /**
     * ibscbs_cst and ibscbs_cclasstrib are String codes, kept apart from the int links
     * id_cclasstribcst and id_cclasstrib declared above.
     */
    private String ibscbs_cst = null;
    private String ibscbs_cclasstrib = null;
    private double ibscbs_vbc = 0;
    
    /**
     * The ibsuf_, ibsmun_ and cbs_ groups each hold aliq, aliqdif, valordif, aliqreducao,
     * aliqefetiva and valor. The class stores all six and never derives aliqefetiva or valor from
     * the others.
     */
    private double ibsuf_aliq = 0;
    private double ibsuf_aliqdif = 0;
    private double ibsuf_valordif= 0;
    private double ibsuf_aliqreducao= 0;
    private double ibsuf_aliqefetiva= 0;
    private double ibsuf_valor= 0;

    /**
     * Same six-field shape as the ibsuf_ group but stored separately, so values set there are not
     * shared here.
     */
    private double ibsmun_aliq = 0;
    private double ibsmun_aliqdif = 0;
    private double ibsmun_valordif= 0;
    private double ibsmun_aliqreducao= 0;
    private double ibsmun_aliqefetiva= 0;
    private double ibsmun_valor= 0;
    
    /**
     * ibs_valor is its own field and does not hold ibsuf_valor plus ibsmun_valor unless a caller
     * stores that sum. For example, 1.50 and 0.25 give 1.75 only after setIbs_valor(1.75).
     */
    private double ibs_valor= 0;

    /**
     * cbs_valor is likewise stored directly and is not built from cbs_aliq, cbs_aliqefetiva or
     * ibscbs_vbc.
     */
    private double cbs_aliq = 0;
    private double cbs_aliqdif = 0;
    private double cbs_valordif= 0;
    private double cbs_aliqreducao= 0;
    private double cbs_aliqefetiva= 0;
    private double cbs_valor= 0;
    
    /**
     * The mono fields pair a qbcmono quantity with adrem amounts and resulting values for ibs and
     * cbs, with a ret copy of each; none is computed from the others.
     */
    private double ibscbs_qbcmono= 0;
    private double ibscbs_adremibs= 0;
    private double ibscbs_adremcbs= 0;
    private double ibscbs_vibsmono= 0;
    private double ibscbs_vcbsmono= 0;
    private double ibscbs_qbcmonoret= 0;
    private double ibscbs_adremibsret= 0;
    private double ibscbs_vibsmonoret= 0;
    private double ibscbs_adremcbsret= 0;
    private double ibscbs_vcbsmonoret= 0;
    /**
     * The two vtot fields return what was last set; they are not summed from vibsmono, vcbsmono or
     * their ret counterparts.
     */
    private double ibscbs_vtotibsmonoitem= 0;
    private double ibscbs_vtotcbsmonoitem = 0;
    
    /**
     * vitem is a standalone double starting at 0.0; no method builds it from prod_total, the tax
     * values or any other field.
     */
    private double vitem = 0;

    /**
     * Getters return fields directly. Strings are immutable, so a caller holding a returned String
     * cannot change this object through it.
     */
    public int getId() {
        return id;
    }

    /**
     * Setters assign without checks, so negative or out-of-range ids are accepted. Calling a
     * setter twice keeps only the last value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_nfce() {
        return id_nfce;
    }

    public void setId_nfce(int id_nfce) {
        this.id_nfce = id_nfce;
    }

    public int getId_produto() {
        return id_produto;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public int getId_lote() {
        return id_lote;
    }

    public void setId_lote(int id_lote) {
        this.id_lote = id_lote;
    }

    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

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

    public int getId_unidade() {
        return id_unidade;
    }

    public void setId_unidade(int id_unidade) {
        this.id_unidade = id_unidade;
    }

    public int getId_cst() {
        return id_cst;
    }

    /**
     * Changes only id_cst; icms_cst, pis_cst, cofins_cst and ibscbs_cst keep their own values.
     */
    public void setId_cst(int id_cst) {
        this.id_cst = id_cst;
    }

    public String getProd_orig() {
        return prod_orig;
    }

    public void setProd_orig(String prod_orig) {
        this.prod_orig = prod_orig;
    }

    public String getProd_cprod() {
        return prod_cprod;
    }

    public void setProd_cprod(String prod_cprod) {
        this.prod_cprod = prod_cprod;
    }

    public String getProd_item() {
        return prod_item;
    }

    public void setProd_item(String prod_item) {
        this.prod_item = prod_item;
    }

    public String getProd_cean() {
        return prod_cean;
    }

    public void setProd_cean(String prod_cean) {
        this.prod_cean = prod_cean;
    }

    public String getProd_xprod() {
        return prod_xprod;
    }

    public void setProd_xprod(String prod_xprod) {
        this.prod_xprod = prod_xprod;
    }

    public String getProd_ncm() {
        return prod_ncm;
    }

    /**
     * Stores the code as given, null included; id_ncm is left untouched.
     */
    public void setProd_ncm(String prod_ncm) {
        this.prod_ncm = prod_ncm;
    }

    public String getProd_cest() {
        return prod_cest;
    }

    public void setProd_cest(String prod_cest) {
        this.prod_cest = prod_cest;
    }

    public String getProd_cfop() {
        return prod_cfop;
    }

    public void setProd_cfop(String prod_cfop) {
        this.prod_cfop = prod_cfop;
    }

    public String getProd_ucom() {
        return prod_ucom;
    }

    public void setProd_ucom(String prod_ucom) {
        this.prod_ucom = prod_ucom;
    }

    public double getProd_quantidade() {
        return prod_quantidade;
    }

    public void setProd_quantidade(double prod_quantidade) {
        this.prod_quantidade = prod_quantidade;
    }

    public double getProd_quantidadeembalagem() {
        return prod_quantidadeembalagem;
    }

    public void setProd_quantidadeembalagem(double prod_quantidadeembalagem) {
        this.prod_quantidadeembalagem = prod_quantidadeembalagem;
    }

    /**
     * Returns the stored unit figure; it is not divided back out of prod_total or prod_subtotal.
     */
    public double getProd_preco() {
        return prod_preco;
    }

    public void setProd_preco(double prod_preco) {
        this.prod_preco = prod_preco;
    }

    public double getProd_desconto() {
        return prod_desconto;
    }

    public void setProd_desconto(double prod_desconto) {
        this.prod_desconto = prod_desconto;
    }

    /**
     * Returns the stored total only; a result of 0.0 may mean the total was never set.
     */
    public double getProd_total() {
        return prod_total;
    }

    /**
     * Overwrites the total without comparing it to prod_preco, prod_quantidade, prod_desconto or
     * prod_acrescimo.
     */
    public void setProd_total(double prod_total) {
        this.prod_total = prod_total;
    }

    public double getProd_subtotal() {
        return prod_subtotal;
    }

    public void setProd_subtotal(double prod_subtotal) {
        this.prod_subtotal = prod_subtotal;
    }

    public double getProd_tributos() {
        return prod_tributos;
    }

    public void setProd_tributos(double prod_tributos) {
        this.prod_tributos = prod_tributos;
    }

    public String getProd_infAdProd() {
        return prod_infAdProd;
    }

    public void setProd_infAdProd(String prod_infAdProd) {
        this.prod_infAdProd = prod_infAdProd;
    }

    public String getComb_cprodanp() {
        return comb_cprodanp;
    }

    public void setComb_cprodanp(String comb_cprodanp) {
        this.comb_cprodanp = comb_cprodanp;
    }

    public String getComb_descanp() {
        return comb_descanp;
    }

    public void setComb_descanp(String comb_descanp) {
        this.comb_descanp = comb_descanp;
    }

    public String getComb_ufcons() {
        return comb_ufcons;
    }

    public void setComb_ufcons(String comb_ufcons) {
        this.comb_ufcons = comb_ufcons;
    }

    public String getIcms_csosn() {
        return icms_csosn;
    }

    public void setIcms_csosn(String icms_csosn) {
        this.icms_csosn = icms_csosn;
    }

    public String getIcms_cst() {
        return icms_cst;
    }

    /**
     * Setting icms_cst leaves icms_csosn as it was, and the reverse holds for setIcms_csosn.
     */
    public void setIcms_cst(String icms_cst) {
        this.icms_cst = icms_cst;
    }

    public double getIcms_pcredsn() {
        return icms_pcredsn;
    }

    public void setIcms_pcredsn(double icms_pcredsn) {
        this.icms_pcredsn = icms_pcredsn;
    }

    public double getIcms_picms() {
        return icms_picms;
    }

    public void setIcms_picms(double icms_picms) {
        this.icms_picms = icms_picms;
    }

    public double getIcms_vicms() {
        return icms_vicms;
    }

    /**
     * Stores the amount as given; icms_vbc and icms_picms are neither read nor changed.
     */
    public void setIcms_vicms(double icms_vicms) {
        this.icms_vicms = icms_vicms;
    }

    public String getIcms_modbc() {
        return icms_modbc;
    }

    public void setIcms_modbc(String icms_modbc) {
        this.icms_modbc = icms_modbc;
    }

    public String getIcms_motdesicms() {
        return icms_motdesicms;
    }

    public void setIcms_motdesicms(String icms_motdesicms) {
        this.icms_motdesicms = icms_motdesicms;
    }

    public double getIcms_vbc() {
        return icms_vbc;
    }

    public void setIcms_vbc(double icms_vbc) {
        this.icms_vbc = icms_vbc;
    }

    public double getIcms_vcredicmssn() {
        return icms_vcredicmssn;
    }

    public void setIcms_vcredicmssn(double icms_vcredicmssn) {
        this.icms_vcredicmssn = icms_vcredicmssn;
    }

    public double getIcms_vicmsdeson() {
        return icms_vicmsdeson;
    }

    public void setIcms_vicmsdeson(double icms_vicmsdeson) {
        this.icms_vicmsdeson = icms_vicmsdeson;
    }

    public double getIcms_predbc() {
        return icms_predbc;
    }

    public void setIcms_predbc(double icms_predbc) {
        this.icms_predbc = icms_predbc;
    }

    public double getIcms_picmsst() {
        return icms_picmsst;
    }

    public void setIcms_picmsst(double icms_picmsst) {
        this.icms_picmsst = icms_picmsst;
    }

    public double getIcms_pmvast() {
        return icms_pmvast;
    }

    public void setIcms_pmvast(double icms_pmvast) {
        this.icms_pmvast = icms_pmvast;
    }

    public double getIcms_vbcstret() {
        return icms_vbcstret;
    }

    public void setIcms_vbcstret(double icms_vbcstret) {
        this.icms_vbcstret = icms_vbcstret;
    }

    public double getIcms_pst() {
        return icms_pst;
    }

    public void setIcms_pst(double icms_pst) {
        this.icms_pst = icms_pst;
    }

    public double getIcms_vicmsstret() {
        return icms_vicmsstret;
    }

    public void setIcms_vicmsstret(double icms_vicmsstret) {
        this.icms_vicmsstret = icms_vicmsstret;
    }

    public double getIcms_predbcst() {
        return icms_predbcst;
    }

    public void setIcms_predbcst(double icms_predbcst) {
        this.icms_predbcst = icms_predbcst;
    }

    public String getIcms_modbcst() {
        return icms_modbcst;
    }

    public void setIcms_modbcst(String icms_modbcst) {
        this.icms_modbcst = icms_modbcst;
    }

    public double getIcms_vbcst() {
        return icms_vbcst;
    }

    public void setIcms_vbcst(double icms_vbcst) {
        this.icms_vbcst = icms_vbcst;
    }

    public double getIcms_vicmsst() {
        return icms_vicmsst;
    }

    public void setIcms_vicmsst(double icms_vicmsst) {
        this.icms_vicmsst = icms_vicmsst;
    }

    public double getIcms_vicmsop() {
        return icms_vicmsop;
    }

    public void setIcms_vicmsop(double icms_vicmsop) {
        this.icms_vicmsop = icms_vicmsop;
    }

    public double getIcms_pdif() {
        return icms_pdif;
    }

    public void setIcms_pdif(double icms_pdif) {
        this.icms_pdif = icms_pdif;
    }

    public double getIcms_vicmsdif() {
        return icms_vicmsdif;
    }

    public void setIcms_vicmsdif(double icms_vicmsdif) {
        this.icms_vicmsdif = icms_vicmsdif;
    }

    public String getPis_cst() {
        return pis_cst;
    }

    public void setPis_cst(String pis_cst) {
        this.pis_cst = pis_cst;
    }

    public String getPis_tipocalc() {
        return pis_tipocalc;
    }

    /**
     * Accepts any String; no pis_ value is cleared or recomputed when the calc type changes.
     */
    public void setPis_tipocalc(String pis_tipocalc) {
        this.pis_tipocalc = pis_tipocalc;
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

    /**
     * Returns what setPis_vpis stored, not pis_vbc times pis_ppis.
     */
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

    public String getCofins_cst() {
        return cofins_cst;
    }

    public void setCofins_cst(String cofins_cst) {
        this.cofins_cst = cofins_cst;
    }

    public String getCofins_tipocalc() {
        return cofins_tipocalc;
    }

    public void setCofins_tipocalc(String cofins_tipocalc) {
        this.cofins_tipocalc = cofins_tipocalc;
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

    public double getIcms_vbcfcp() {
        return icms_vbcfcp;
    }

    public void setIcms_vbcfcp(double icms_vbcfcp) {
        this.icms_vbcfcp = icms_vbcfcp;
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

    public double getIcms_vbcfcpstret() {
        return icms_vbcfcpstret;
    }

    public void setIcms_vbcfcpstret(double icms_vbcfcpstret) {
        this.icms_vbcfcpstret = icms_vbcfcpstret;
    }

    public double getIcms_pfcpstret() {
        return icms_pfcpstret;
    }

    public void setIcms_pfcpstret(double icms_pfcpstret) {
        this.icms_pfcpstret = icms_pfcpstret;
    }

    public double getIcms_vfcpstret() {
        return icms_vfcpstret;
    }

    public void setIcms_vfcpstret(double icms_vfcpstret) {
        this.icms_vfcpstret = icms_vfcpstret;
    }

    public double getProd_acrescimo() {
        return prod_acrescimo;
    }

    /**
     * This pair sits far from its field, but like the others it only stores the value and has no
     * side effects.
     */
    public void setProd_acrescimo(double prod_acrescimo) {
        this.prod_acrescimo = prod_acrescimo;
    }

    public String getProd_cbenef() {
        return prod_cbenef;
    }

    public void setProd_cbenef(String prod_cbenef) {
        this.prod_cbenef = prod_cbenef;
    }

    public double getComb_percentualgaspetroleo() {
        return comb_percentualgaspetroleo;
    }

    public void setComb_percentualgaspetroleo(double comb_percentualgaspetroleo) {
        this.comb_percentualgaspetroleo = comb_percentualgaspetroleo;
    }

    public double getComb_percentualgasnaturalnacional() {
        return comb_percentualgasnaturalnacional;
    }

    public void setComb_percentualgasnaturalnacional(double comb_percentualgasnaturalnacional) {
        this.comb_percentualgasnaturalnacional = comb_percentualgasnaturalnacional;
    }

    public double getComb_percentualgasnaturalimportado() {
        return comb_percentualgasnaturalimportado;
    }

    public void setComb_percentualgasnaturalimportado(double comb_percentualgasnaturalimportado) {
        this.comb_percentualgasnaturalimportado = comb_percentualgasnaturalimportado;
    }

    public double getComb_valorpartida() {
        return comb_valorpartida;
    }

    public void setComb_valorpartida(double comb_valorpartida) {
        this.comb_valorpartida = comb_valorpartida;
    }

    public String getIcms_inddeduzdeson() {
        return icms_inddeduzdeson;
    }

    public void setIcms_inddeduzdeson(String icms_inddeduzdeson) {
        this.icms_inddeduzdeson = icms_inddeduzdeson;
    }

    public String getProd_utrib() {
        return prod_utrib;
    }

    public void setProd_utrib(String prod_utrib) {
        this.prod_utrib = prod_utrib;
    }

    public double getProd_qtrib() {
        return prod_qtrib;
    }

    public void setProd_qtrib(double prod_qtrib) {
        this.prod_qtrib = prod_qtrib;
    }

    public double getProd_vuntrib() {
        return prod_vuntrib;
    }

    public void setProd_vuntrib(double prod_vuntrib) {
        this.prod_vuntrib = prod_vuntrib;
    }

    public String getIbscbs_cst() {
        return ibscbs_cst;
    }

    public void setIbscbs_cst(String ibscbs_cst) {
        this.ibscbs_cst = ibscbs_cst;
    }

    public String getIbscbs_cclasstrib() {
        return ibscbs_cclasstrib;
    }

    public void setIbscbs_cclasstrib(String ibscbs_cclasstrib) {
        this.ibscbs_cclasstrib = ibscbs_cclasstrib;
    }

    public double getIbscbs_vbc() {
        return ibscbs_vbc;
    }

    /**
     * Replaces the shared ibscbs_vbc only; the ibsuf_, ibsmun_ and cbs_ valor fields do not follow
     * it.
     */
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

    /**
     * Returns the stored ibs_valor, which can differ from ibsuf_valor plus ibsmun_valor when those
     * were set to values that do not add up to it.
     */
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

    /**
     * Overwrites cbs_valor alone; cbs_valordif and cbs_aliqefetiva are not touched.
     */
    public void setCbs_valor(double cbs_valor) {
        this.cbs_valor = cbs_valor;
    }

    public double getIbscbs_qbcmono() {
        return ibscbs_qbcmono;
    }

    public void setIbscbs_qbcmono(double ibscbs_qbcmono) {
        this.ibscbs_qbcmono = ibscbs_qbcmono;
    }

    public double getIbscbs_adremibs() {
        return ibscbs_adremibs;
    }

    public void setIbscbs_adremibs(double ibscbs_adremibs) {
        this.ibscbs_adremibs = ibscbs_adremibs;
    }

    public double getIbscbs_adremcbs() {
        return ibscbs_adremcbs;
    }

    public void setIbscbs_adremcbs(double ibscbs_adremcbs) {
        this.ibscbs_adremcbs = ibscbs_adremcbs;
    }

    public double getIbscbs_vibsmono() {
        return ibscbs_vibsmono;
    }

    /**
     * Stores vibsmono as given; it is not checked against qbcmono times adremibs.
     */
    public void setIbscbs_vibsmono(double ibscbs_vibsmono) {
        this.ibscbs_vibsmono = ibscbs_vibsmono;
    }

    public double getIbscbs_vcbsmono() {
        return ibscbs_vcbsmono;
    }

    public void setIbscbs_vcbsmono(double ibscbs_vcbsmono) {
        this.ibscbs_vcbsmono = ibscbs_vcbsmono;
    }

    public double getIbscbs_qbcmonoret() {
        return ibscbs_qbcmonoret;
    }

    public void setIbscbs_qbcmonoret(double ibscbs_qbcmonoret) {
        this.ibscbs_qbcmonoret = ibscbs_qbcmonoret;
    }

    public double getIbscbs_adremibsret() {
        return ibscbs_adremibsret;
    }

    public void setIbscbs_adremibsret(double ibscbs_adremibsret) {
        this.ibscbs_adremibsret = ibscbs_adremibsret;
    }

    public double getIbscbs_vibsmonoret() {
        return ibscbs_vibsmonoret;
    }

    public void setIbscbs_vibsmonoret(double ibscbs_vibsmonoret) {
        this.ibscbs_vibsmonoret = ibscbs_vibsmonoret;
    }

    public double getIbscbs_adremcbsret() {
        return ibscbs_adremcbsret;
    }

    public void setIbscbs_adremcbsret(double ibscbs_adremcbsret) {
        this.ibscbs_adremcbsret = ibscbs_adremcbsret;
    }

    public double getIbscbs_vcbsmonoret() {
        return ibscbs_vcbsmonoret;
    }

    public void setIbscbs_vcbsmonoret(double ibscbs_vcbsmonoret) {
        this.ibscbs_vcbsmonoret = ibscbs_vcbsmonoret;
    }

    public double getIbscbs_vtotibsmonoitem() {
        return ibscbs_vtotibsmonoitem;
    }

    public void setIbscbs_vtotibsmonoitem(double ibscbs_vtotibsmonoitem) {
        this.ibscbs_vtotibsmonoitem = ibscbs_vtotibsmonoitem;
    }

    public double getIbscbs_vtotcbsmonoitem() {
        return ibscbs_vtotcbsmonoitem;
    }

    public void setIbscbs_vtotcbsmonoitem(double ibscbs_vtotcbsmonoitem) {
        this.ibscbs_vtotcbsmonoitem = ibscbs_vtotcbsmonoitem;
    }

    /**
     * Returns the last value given to setVitem, or 0.0 if it was never called.
     */
    public double getVitem() {
        return vitem;
    }

    public void setVitem(double vitem) {
        this.vitem = vitem;
    }

    public int getId_cclasstribcst() {
        return id_cclasstribcst;
    }

    /**
     * Stores the int link only; ibscbs_cst is a separate String and is not looked up or changed.
     */
    public void setId_cclasstribcst(int id_cclasstribcst) {
        this.id_cclasstribcst = id_cclasstribcst;
    }

    public int getId_cclasstrib() {
        return id_cclasstrib;
    }

    /**
     * Like every other setter here, it replaces one field and has no side effects.
     */
    public void setId_cclasstrib(int id_cclasstrib) {
        this.id_cclasstrib = id_cclasstrib;
    }


 }
