package IxviNo;

import Cst.CClassTrib;
import Cst.CClassTribAnexo;
import Cst.CClassTribCst;

import SyteBex.SyteBex_2;

/**
 * One tax setting of a tax group, with CBS and IBS rates, reductions, deferral rates, legal texts
 * and the objects linked to it. Rates are plain doubles, and this class checks no range or unit.
 */
public class IxviNoCClassTrib {

    private int id = 0;
    private int id_ixvino = 0;
    private int id_sytebex = 0;
    private int id_ncm = 0;

    private int id_cclasstrib = 0;
    /**
     * The only id field here with no initializer; it still starts at 0 by Java default.
     */
    private int id_cclasstribcst;
    /**
     * Starts as empty text, not null, so string methods work on a new instance until a caller sets
     * null.
     */
    private String cclasstrib = "";

    private double cbs_aliquota = 0;
    private double cbs_reducao_aliquota = 0;
    private double cbs_reducao_bc = 0;
    private double cbs_aliquotadiferimento = 0;
    private String cbs_amparolegal = "";

    private double ibs_aliquotauf = 0;
    /**
     * The IBS rate is kept in two parts, state and municipal, while CBS has one rate; the class
     * never sums them.
     */
    private double ibs_aliquotamun = 0;
    private double ibs_reducao_aliquota = 0;
    private double ibs_aliquotadiferimento = 0;
    private String ibs_amparolegal = "";

    /**
     * Four extra rate fields for CBS and IBS, each with a plain and a ret version; none depends on
     * another.
     */
    private double cbs_aliquotaadremmono = 0;
    private double ibs_aliquotaadremmono = 0;
    private double cbs_aliquotaadremmonoret = 0;
    private double ibs_aliquotaadremmonoret = 0;

    private int id_cclasstribanexo = 0;

    /**
     * No initializer, so ativo is null until set, unlike the empty-string text fields above.
     */
    private String ativo;

    private SyteBex_2 syteBex;
    private CClassTrib cClassTribObjeto;
    private CClassTribCst cClassTribCst;
    /**
     * Not created in the initializer block, so getcClassTribAnexo returns null until set;
     * syteBex is the same.
     */
    private CClassTribAnexo cClassTribAnexo;

    {
        // Makes the CST and tax class objects present on every new instance, so callers can read
        // their fields without a null check.
        cClassTribCst = new CClassTribCst();
        cClassTribObjeto = new CClassTrib();
    }

    public IxviNoCClassTrib() {
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the id_ixvino
     */
    public int getId_ixvino() {
        return id_ixvino;
    }

    /**
     * @param id_ixvino the id_ixvino to set
     */
    public void setId_ixvino(int id_ixvino) {
        this.id_ixvino = id_ixvino;
    }

    /**
     * @return the id_sytebex
     */
    public int getId_sytebex() {
        return id_sytebex;
    }

    /**
     * @param id_sytebex the id_sytebex to set
     */
    public void setId_sytebex(int id_sytebex) {
        this.id_sytebex = id_sytebex;
    }

    /**
     * @return the id_ncm
     */
    public int getId_ncm() {
        return id_ncm;
    }

    /**
     * @param id_ncm the id_ncm to set
     */
    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    /**
     * @return the id_cclasstrib
     */
    public int getId_cclasstrib() {
        return id_cclasstrib;
    }

    /**
     * @param id_cclasstrib the id_cclasstrib to set
     */
    public void setId_cclasstrib(int id_cclasstrib) {
        this.id_cclasstrib = id_cclasstrib;
    }

    public int getId_cclasstribcst() {
        return id_cclasstribcst;
    }

    public void setId_cclasstribcst(int id_cclasstribcst) {
        this.id_cclasstribcst = id_cclasstribcst;
    }

    /**
     * @return the cclasstrib
     */
    public String getCclasstrib() {
        return cclasstrib;
    }

    /**
     * @param cclasstrib the cclasstrib to set
     */
    public void setCclasstrib(String cclasstrib) {
        this.cclasstrib = cclasstrib;
    }

    /**
     * @return the cbs_aliquota
     */
    public double getCbs_aliquota() {
        return cbs_aliquota;
    }

    /**
     * @param cbs_aliquota the cbs_aliquota to set
     */
    public void setCbs_aliquota(double cbs_aliquota) {
        this.cbs_aliquota = cbs_aliquota;
    }

    /**
     * @return the cbs_reducao_aliquota
     */
    public double getCbs_reducao_aliquota() {
        return cbs_reducao_aliquota;
    }

    /**
     * @param cbs_reducao_aliquota the cbs_reducao_aliquota to set
     */
    public void setCbs_reducao_aliquota(double cbs_reducao_aliquota) {
        this.cbs_reducao_aliquota = cbs_reducao_aliquota;
    }

    /**
     * @return the cbs_reducao_bc
     */
    public double getCbs_reducao_bc() {
        return cbs_reducao_bc;
    }

    /**
     * @param cbs_reducao_bc the cbs_reducao_bc to set
     */
    public void setCbs_reducao_bc(double cbs_reducao_bc) {
        this.cbs_reducao_bc = cbs_reducao_bc;
    }

    /**
     * @return the cbs_aliquotadiferimento
     */
    public double getCbs_aliquotadiferimento() {
        return cbs_aliquotadiferimento;
    }

    /**
     * @param cbs_aliquotadiferimento the cbs_aliquotadiferimento to set
     */
    public void setCbs_aliquotadiferimento(double cbs_aliquotadiferimento) {
        this.cbs_aliquotadiferimento = cbs_aliquotadiferimento;
    }

    /**
     * @return the cbs_amparolegal
     */
    public String getCbs_amparolegal() {
        return cbs_amparolegal;
    }

    /**
     * @param cbs_amparolegal the cbs_amparolegal to set
     */
    public void setCbs_amparolegal(String cbs_amparolegal) {
        this.cbs_amparolegal = cbs_amparolegal;
    }

    /**
     * @return the ibs_aliquotauf
     */
    public double getIbs_aliquotauf() {
        return ibs_aliquotauf;
    }

    /**
     * @param ibs_aliquotauf the ibs_aliquotauf to set
     */
    public void setIbs_aliquotauf(double ibs_aliquotauf) {
        this.ibs_aliquotauf = ibs_aliquotauf;
    }

    /**
     * @return the ibs_aliquotamun
     */
    public double getIbs_aliquotamun() {
        return ibs_aliquotamun;
    }

    /**
     * @param ibs_aliquotamun the ibs_aliquotamun to set
     */
    public void setIbs_aliquotamun(double ibs_aliquotamun) {
        this.ibs_aliquotamun = ibs_aliquotamun;
    }

    /**
     * @return the ibs_reducao_aliquota
     */
    public double getIbs_reducao_aliquota() {
        return ibs_reducao_aliquota;
    }

    /**
     * @param ibs_reducao_aliquota the ibs_reducao_aliquota to set
     */
    public void setIbs_reducao_aliquota(double ibs_reducao_aliquota) {
        this.ibs_reducao_aliquota = ibs_reducao_aliquota;
    }

    /**
     * @return the ibs_aliquotadiferimento
     */
    public double getIbs_aliquotadiferimento() {
        return ibs_aliquotadiferimento;
    }

    /**
     * @param ibs_aliquotadiferimento the ibs_aliquotadiferimento to set
     */
    public void setIbs_aliquotadiferimento(double ibs_aliquotadiferimento) {
        this.ibs_aliquotadiferimento = ibs_aliquotadiferimento;
    }

    /**
     * @return the ibs_amparolegal
     */
    public String getIbs_amparolegal() {
        return ibs_amparolegal;
    }

    /**
     * @param ibs_amparolegal the ibs_amparolegal to set
     */
    public void setIbs_amparolegal(String ibs_amparolegal) {
        this.ibs_amparolegal = ibs_amparolegal;
    }

    /**
     * @return the cbs_aliquotaadremmono
     */
    public double getCbs_aliquotaadremmono() {
        return cbs_aliquotaadremmono;
    }

    /**
     * @param cbs_aliquotaadremmono the cbs_aliquotaadremmono to set
     */
    public void setCbs_aliquotaadremmono(double cbs_aliquotaadremmono) {
        this.cbs_aliquotaadremmono = cbs_aliquotaadremmono;
    }

    /**
     * @return the ibs_aliquotaadremmono
     */
    public double getIbs_aliquotaadremmono() {
        return ibs_aliquotaadremmono;
    }

    /**
     * @param ibs_aliquotaadremmono the ibs_aliquotaadremmono to set
     */
    public void setIbs_aliquotaadremmono(double ibs_aliquotaadremmono) {
        this.ibs_aliquotaadremmono = ibs_aliquotaadremmono;
    }

    /**
     * @return the cbs_aliquotaadremmonoret
     */
    public double getCbs_aliquotaadremmonoret() {
        return cbs_aliquotaadremmonoret;
    }

    /**
     * @param cbs_aliquotaadremmonoret the cbs_aliquotaadremmonoret to set
     */
    public void setCbs_aliquotaadremmonoret(double cbs_aliquotaadremmonoret) {
        this.cbs_aliquotaadremmonoret = cbs_aliquotaadremmonoret;
    }

    /**
     * @return the ibs_aliquotaadremmonoret
     */
    public double getIbs_aliquotaadremmonoret() {
        return ibs_aliquotaadremmonoret;
    }

    /**
     * @param ibs_aliquotaadremmonoret the ibs_aliquotaadremmonoret to set
     */
    public void setIbs_aliquotaadremmonoret(double ibs_aliquotaadremmonoret) {
        this.ibs_aliquotaadremmonoret = ibs_aliquotaadremmonoret;
    }

    /**
     * @return the id_cclasstribanexo
     */
    public int getId_cclasstribanexo() {
        return id_cclasstribanexo;
    }

    /**
     * @param id_cclasstribanexo the id_cclasstribanexo to set
     */
    public void setId_cclasstribanexo(int id_cclasstribanexo) {
        // Stores only the id; the cClassTribAnexo object is not updated along with it.
        this.id_cclasstribanexo = id_cclasstribanexo;
    }

    /**
     * @return the ativo
     */
    public String getAtivo() {
        return ativo;
    }

    /**
     * @param ativo the ativo to set
     */
    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    /**
     * @return the syteBex
     */
    public SyteBex_2 getSyteBex() {
        return syteBex;
    }

    /**
     * @param syteBex the syteBex to set
     */
    public void setSyteBex(SyteBex_2 syteBex) {
        this.syteBex = syteBex;
    }

    /**
     * @return the cClassTribObjeto
     */
    public CClassTrib getcClassTribObjeto() {
        return cClassTribObjeto;
    }

    /**
     * @param cClassTribObjeto the cClassTribObjeto to set
     */
    public void setcClassTribObjeto(CClassTrib cClassTribObjeto) {
        // Replaces the object made in the initializer; passing null removes that guarantee.
        this.cClassTribObjeto = cClassTribObjeto;
    }

    public CClassTribCst getcClassTribCst() {
        return cClassTribCst;
    }

    public void setcClassTribCst(CClassTribCst cClassTribCst) {
        this.cClassTribCst = cClassTribCst;
    }

    public CClassTribAnexo getcClassTribAnexo() {
        return cClassTribAnexo;
    }

    public void setcClassTribAnexo(CClassTribAnexo cClassTribAnexo) {
        this.cClassTribAnexo = cClassTribAnexo;
    }

}
