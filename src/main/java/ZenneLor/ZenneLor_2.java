/*
 * Data holder for one product kit and its item list; the scalar fields have plain getters and
 * setters with no checks.
 */
package ZenneLor;

import java.util.ArrayList;

/**
 * Product kit (table zennelor) and its items.
 */
public class ZenneLor_2 {

    private int id;
    private String nome;
    private String codigo;
    private String referencia;
    private String ativo;
    /**
     * Unlike the other fields, the item list starts empty rather than null, so a new kit reports 0
     * items; the kit search screen reads size() of this list for its item column.
     */
    private ArrayList<ZenneLorDet> listaZenneLorDet = new ArrayList<>();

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

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public ArrayList<ZenneLorDet> getListaZenneLorDet() {
        return listaZenneLorDet;
    }

    /**
     * Stores the caller's list as is; passing null brings back the null case the initializer
     * avoids.
     */
    public void setListaZenneLorDet(ArrayList<ZenneLorDet> listaZenneLorDet) {
        this.listaZenneLorDet = listaZenneLorDet;
    }
}
