/*
 * Plain mutable holder of one settings row, tied to a company through id_empresa, with the user
 * name and password kept as plain strings. Its getters and setters copy values in and out with no
 * checks.
 */
package Calretix;

/**
 * Access settings of the Calretix catalogue for one company (table pharmacosconfig).
 */
public class CalretixConfig {

    private int id;
    private int id_empresa;
    private String usuario;
    private String senha;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
