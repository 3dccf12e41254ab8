package LC_ZALTANO;

import java.util.ArrayList;

/**
 * Body of a tax-rule request: the header, the states (UF) the rules are wanted for, and the products.
 */
public class ImBody {

    private ImCabecalho cabecalho;
    /**
     * The states are sent as text, in the order they are added.
     */
    private ArrayList<String> uf;
    /**
     * Each product is sent as it stands. Nothing here checks for duplicates or empty lists.
     */
    private ArrayList<ImProduto> produto;

    public ImCabecalho getCabecalho() {
        return cabecalho;
    }

    public void setCabecalho(ImCabecalho cabecalho) {
        this.cabecalho = cabecalho;
    }

    public ArrayList<String> getUf() {
        return uf;
    }

    public void setUf(ArrayList<String> uf) {
        this.uf = uf;
    }

    public ArrayList<ImProduto> getProduto() {
        return produto;
    }

    public void setProduto(ArrayList<ImProduto> produto) {
        this.produto = produto;
    }
}
