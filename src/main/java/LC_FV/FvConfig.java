/*
 * Three plain fields with no logic. precoTabelaPadrao can be set but has no getter here, so
 * outside the class it is reachable only through reflection.
 */
package LC_FV;

/**
 * The sales-force settings of a company.
 */
public class FvConfig {

    private int id;
    private int idEmpresa;
    private String precoTabelaPadrao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public void setPrecoTabelaPadrao(String precoTabelaPadrao) {
        this.precoTabelaPadrao = precoTabelaPadrao;
    }
}
