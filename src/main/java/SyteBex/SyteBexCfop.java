/*
 * Holds one link between an origin Cfop_2 and an applied Cfop_2, both as int keys and as optional
 * objects, for the record given by id_sytebex.
 */
package SyteBex;

import Cfop.Cfop_2;

public class SyteBexCfop {
    private int id;
    private int id_sytebex;
    private int id_cfoporigem;
    private int id_cfopaplicado;
    /**
     * The object references are kept apart from id_cfoporigem and id_cfopaplicado; setting one
     * never updates the other, so both must be set together.
     */
    private Cfop_2 cfopOrigem;
    private Cfop_2 cfopAplicado;

    /**
     * Zeroes every id and leaves both Cfop_2 references null until they are set.
     */
    public SyteBexCfop(){
        id = 0;
        id_sytebex = 0;
        id_cfoporigem = 0;
        id_cfopaplicado = 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_sytebex() {
        return id_sytebex;
    }

    public void setId_sytebex(int id_sytebex) {
        this.id_sytebex = id_sytebex;
    }

    public int getId_cfoporigem() {
        return id_cfoporigem;
    }

    public void setId_cfoporigem(int id_cfoporigem) {
        this.id_cfoporigem = id_cfoporigem;
    }

    public int getId_cfopaplicado() {
        return id_cfopaplicado;
    }

    public void setId_cfopaplicado(int id_cfopaplicado) {
        this.id_cfopaplicado = id_cfopaplicado;
    }

    public Cfop_2 getCfopOrigem() {
        return cfopOrigem;
    }

    public void setCfopOrigem(Cfop_2 cfopOrigem) {
        this.cfopOrigem = cfopOrigem;
    }

    public Cfop_2 getCfopAplicado() {
        return cfopAplicado;
    }

    public void setCfopAplicado(Cfop_2 cfopAplicado) {
        this.cfopAplicado = cfopAplicado;
    }
}
