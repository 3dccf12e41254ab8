/*
 * Plain data holder with an id, a code with its ex and description, four rates, a validity start
 * and end, a key, a version and an active flag. Each field is read and written through a getter
 * and setter that do no checking.
 */
package Ncm;

public class Ncm_2 {

    /**
     * An int, so an instance never given an id reads 0.
     */
    private int id;
    private String codigo;
    private String ex;
    private String descricao;
    /**
     * The four rates are doubles that start at 0.0, so a rate never set cannot be told apart from
     * a zero rate.
     */
    private double aliquota_nacional;
    private double aliquota_internacional;
    private double aliquota_estadual;
    private double aliquota_municipal;
    /**
     * The validity start and end are kept as Strings. Nothing here checks their format or that the
     * start comes before the end.
     */
    private String vigenciainicio;
    private String vigenciafim;
    /**
     * Stored as given; no format or length is enforced.
     */
    private String chave;
    private String versao;
    /**
     * A String rather than a boolean, so the values that count as active are not fixed by this
     * class.
     */
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public double getAliquota_nacional() {
        return aliquota_nacional;
    }

    public void setAliquota_nacional(double aliquota_nacional) {
        this.aliquota_nacional = aliquota_nacional;
    }

    public double getAliquota_internacional() {
        return aliquota_internacional;
    }

    public void setAliquota_internacional(double aliquota_internacional) {
        this.aliquota_internacional = aliquota_internacional;
    }

    public double getAliquota_estadual() {
        return aliquota_estadual;
    }

    public void setAliquota_estadual(double aliquota_estadual) {
        this.aliquota_estadual = aliquota_estadual;
    }

    public double getAliquota_municipal() {
        return aliquota_municipal;
    }

    public void setAliquota_municipal(double aliquota_municipal) {
        this.aliquota_municipal = aliquota_municipal;
    }

    public String getVigenciainicio() {
        return vigenciainicio;
    }

    public void setVigenciainicio(String vigenciainicio) {
        this.vigenciainicio = vigenciainicio;
    }

    public String getVigenciafim() {
        return vigenciafim;
    }

    public void setVigenciafim(String vigenciafim) {
        this.vigenciafim = vigenciafim;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
