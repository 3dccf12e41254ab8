package Produto;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Modal choice among a product's price table (sale prices 1 to 4) when the product has more than
 * one price and no minimum quantities. After abreTela returns, the caller reads isFinalizado(),
 * getTipoPreco() ("1" to "4") and getPreco().
 */
public class ProdutoTipoPrecoTabela extends javax.swing.JDialog {

    private boolean finalizado = false;
    /**
     * These defaults remain when the window is closed without a choice; isFinalizado is then
     * false.
     */
    private String tipoPreco = "1";
    private double preco = 0;

    public ProdutoTipoPrecoTabela(Frame parent) {
        // Modal, so setVisible in abreTela blocks until the dialog is disposed.
        super(parent, true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("TABELA DE PREÇOS");
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public String getTipoPreco() {
        return tipoPreco;
    }

    public double getPreco() {
        return preco;
    }

    /**
     * Shows one button per price above zero and waits for the choice.
     */
    public void abreTela(Produto_2 produto) {
        JPanel precos = new JPanel(new GridLayout(0, 1, 4, 4));
        precos.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // The array position gives the price number: position 0 is price "1".
        double[] valores = {produto.getPreco_venda(), produto.getPreco_venda2(), produto.getPreco_venda3(), produto.getPreco_venda4()};
        for (String[] opcao : getOpcoes(valores)) {
            JButton jb_preco = new JButton("PREÇO " + opcao[0] + ": " + Funcoes.formatoReal(Double.parseDouble(opcao[1])));
            jb_preco.addActionListener(evt -> {
                tipoPreco = opcao[0];
                preco = Double.parseDouble(opcao[1]);
                finalizado = true;
                dispose();
            });
            precos.add(jb_preco);
        }
        getContentPane().add(new JLabel(" " + produto.getNome()), BorderLayout.NORTH);
        getContentPane().add(precos, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(null);
        // Returns after a button is pressed or the window is closed. With no price above zero,
        // there are no buttons.
        setVisible(true);
    }

    /**
     * The prices offered: number ("1" to "4") and value, those above zero only.
     */
    static ArrayList<String[]> getOpcoes(double[] valores) {
        ArrayList<String[]> opcoes = new ArrayList<>();
        for (int i = 0; i < valores.length; i++) {
            // Zero and negative prices are skipped, but numbering keeps the position. For example,
            // {10, 0, 12, 0} offers "1" and "3".
            if (valores[i] > 0) {
                opcoes.add(new String[]{String.valueOf(i + 1), String.valueOf(valores[i])});
            }
        }
        return opcoes;
    }
}
