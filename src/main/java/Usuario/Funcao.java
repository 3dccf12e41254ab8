/*
 * Holds one Funcao record (id, funcao, permissoes, ativo) behind getters and setters with no
 * checks. permissoes is kept as a single String and is not split or parsed here.
 */
package Usuario;

public class Funcao {

    private int id;
    private String funcao;
    private String permissoes;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFuncao() {
        return funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    public String getPermissoes() {
        return permissoes;
    }

    public void setPermissoes(String permissoes) {
        this.permissoes = permissoes;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
