/*
 * Holds one record of six fields, an int id and five Strings, each with a plain getter and setter.
 * Nothing is validated or converted: each setter stores its argument as given, null included, and
 * each getter returns it unchanged.
 */
package Impressora;

public class Impressora_2 {

    private int id;
    private String modelo;
    private String descricao;
    private String porta;
    private String ativo;
    private String tipo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPorta() {
        return porta;
    }

    public void setPorta(String porta) {
        this.porta = porta;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
