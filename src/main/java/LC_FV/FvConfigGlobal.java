/*
 * Plain settings holder with no logic: the ids default to 0, and the six text settings are stored
 * as given. Those six are set-only here, so outside the class they are reachable only through
 * reflection, as Gson uses when it reads fields.
 */
package LC_FV;

/**
 * The general settings the sales-force app follows (stock and price-table names, CPF required).
 */
public class FvConfigGlobal {

    private int id;
    private int idEmpresa;
    /**
     * This flag is kept as a string and no value is checked. The spelling the app expects must
     * come from whoever sets it.
     */
    private String estoqueVenderSemEstoque;
    /**
     * These are four name slots, numbered 1 to 4, each independent and null when not set.
     */
    private String estoqueNomeTabPreco1;
    private String estoqueNomeTabPreco2;
    private String estoqueNomeTabPreco3;
    private String estoqueNomeTabPreco4;
    private String cadastrosClienteObrigatorioCpf;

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

    public void setEstoqueVenderSemEstoque(String estoqueVenderSemEstoque) {
        this.estoqueVenderSemEstoque = estoqueVenderSemEstoque;
    }

    public void setEstoqueNomeTabPreco1(String estoqueNomeTabPreco1) {
        this.estoqueNomeTabPreco1 = estoqueNomeTabPreco1;
    }

    public void setEstoqueNomeTabPreco2(String estoqueNomeTabPreco2) {
        this.estoqueNomeTabPreco2 = estoqueNomeTabPreco2;
    }

    public void setEstoqueNomeTabPreco3(String estoqueNomeTabPreco3) {
        this.estoqueNomeTabPreco3 = estoqueNomeTabPreco3;
    }

    public void setEstoqueNomeTabPreco4(String estoqueNomeTabPreco4) {
        this.estoqueNomeTabPreco4 = estoqueNomeTabPreco4;
    }

    public void setCadastrosClienteObrigatorioCpf(String cadastrosClienteObrigatorioCpf) {
        this.cadastrosClienteObrigatorioCpf = cadastrosClienteObrigatorioCpf;
    }
}
