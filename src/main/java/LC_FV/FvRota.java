/*
 * Holds one route for the sync body, reached through FvSyncCadastro.rotas, with its clients and
 * users nested as JSON arrays by Gson in FvWs.
 */
package LC_FV;

import java.util.ArrayList;

/**
 * A sales route with the clients it visits and the users who ride it.
 */
public class FvRota {

    private int id;
    private String nome;
    private String tipo;
    private String ativo;
    /**
     * Both lists have setters only and store the given reference. Each entry repeats idRota, which
     * nothing here checks against this route's id. A null list is left out of the JSON.
     */
    private ArrayList<FvRotaCliente> rotacliente;
    private ArrayList<FvRotaUsuario> rotausuario;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public void setRotacliente(ArrayList<FvRotaCliente> rotacliente) {
        this.rotacliente = rotacliente;
    }

    public void setRotausuario(ArrayList<FvRotaUsuario> rotausuario) {
        this.rotausuario = rotausuario;
    }
}
