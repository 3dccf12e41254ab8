/*
 * Describes one label layout: an id, a name, the label size, side and vertical margins, the number
 * of columns and the gap between them, a version, an active flag and a list of EtiquetaDet
 * entries, all reached through plain getters and setters.
 */
package Etiqueta;

import java.util.ArrayList;

public class Etiqueta_2 {
    
    private int id;
    private String nome;
    /**
     * Sizes, margins and the column count are Strings, so any arithmetic needs parsing first; a
     * blank or non-numeric value is stored as given.
     */
    private String altura;
    private String comprimento;
    private String margem_laterais;
    private String margem_verticais;
    private String qtde_coluna;
    private String margem_entre_colunas;
    private String versao;
    /**
     * ativo holds free text; no value is checked here.
     */
    private String ativo;
    /**
     * Null until setLista runs; the setter keeps the caller's list reference.
     */
    private ArrayList<EtiquetaDet> lista;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getAltura() {
        return altura;
    }

    public void setAltura(String altura) {
        this.altura = altura;
    }

    public String getComprimento() {
        return comprimento;
    }

    public void setComprimento(String comprimento) {
        this.comprimento = comprimento;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this layout.
     */
    public ArrayList<EtiquetaDet> getLista() {
        return lista;
    }

    public void setLista(ArrayList<EtiquetaDet> lista) {
        this.lista = lista;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getQtde_coluna() {
        return qtde_coluna;
    }

    public void setQtde_coluna(String qtde_coluna) {
        this.qtde_coluna = qtde_coluna;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public String getMargem_laterais() {
        return margem_laterais;
    }

    public void setMargem_laterais(String margem_laterais) {
        this.margem_laterais = margem_laterais;
    }

    public String getMargem_verticais() {
        return margem_verticais;
    }

    public void setMargem_verticais(String margem_verticais) {
        this.margem_verticais = margem_verticais;
    }

    public String getMargem_entre_colunas() {
        return margem_entre_colunas;
    }

    public void setMargem_entre_colunas(String margem_entre_colunas) {
        this.margem_entre_colunas = margem_entre_colunas;
    }
    
}
