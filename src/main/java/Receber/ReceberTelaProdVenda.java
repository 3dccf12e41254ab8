/*
 * A non-modal dialog that shows a read-only table of sold products. setVendas takes the chosen
 * titles, keeps the distinct documento values of those of type FV, and joins them with commas. It
 * then clears the table and asks VendaDao once for the products of all those sales. Each row shows
 * quantity, quantity returned, price, and a net total.
 */
package Receber;

import Mensagens.MsgTelaErro;

import Util.Funcoes;

import Venda.VendaDao;
import Venda.VendaDet;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the products sold in the sales behind the selected titles. Only titles of type FV carry a
 * sale; their documento is the sale id.
 */
public class ReceberTelaProdVenda extends JDialog {

    private DefaultTableModel modelo;
    private JTable jTable1;

    public ReceberTelaProdVenda(Frame parent) {
        super(parent);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Produtos vendidos");
        jTable1 = new JTable(new DefaultTableModel(new Object[][]{},
                new String[]{"Venda", "Data", "Produto", "Qtde", "Qtde Dev.", "Preço", "Total"}) {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Every cell is read-only.
                return false;
            }
        });
        modelo = (DefaultTableModel) jTable1.getModel();
        JButton jb_sair = new JButton("Sair", new ImageIcon(getClass().getResource("/Imagem/door_in.png")));
        jb_sair.addActionListener((ActionEvent evt) -> dispose());
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_sair);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        setSize(760, 400);
    }

    public void setVendas(ArrayList<Receber_2> lista) {
        String ids = "";
        for (Receber_2 r : lista) {
            // Wrapping both sides in commas makes the duplicate check match whole ids only. With
            // ids "112", ",112," does not contain ",12,", so 12 is still added.
            if (r.getTipo().equals("FV") && !("," + ids + ",").contains("," + r.getDocumento().trim() + ",")) {
                ids += (ids.isEmpty() ? "" : ",") + r.getDocumento().trim();
            }
        }
        // The table is cleared before the early return, so a list with no FV titles leaves an
        // empty table.
        modelo.setRowCount(0);
        if (ids.isEmpty()) {
            return;
        }
        try {
            for (VendaDet vd : new VendaDao().getVendaProdutosVendidos(ids)) {
                modelo.addRow(new Object[]{vd.getId_venda(), vd.getItem(), vd.getProduto().getNome(),
                    vd.getQuantidade(), vd.getQuantidade_devolvida(), Funcoes.formatoReal(vd.getPreco()),
                    Funcoes.formatoReal((vd.getQuantidade() - vd.getQuantidade_devolvida()) * vd.getPreco())});
            }
        } catch (Exception ex) {
            // On a query failure the rows added so far remain, and an error dialog is shown.
            Logger.getLogger(ReceberTelaProdVenda.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao listar produtos vendidos", ex, this.getClass(), "setVendas").setVisible(true);
        }
    }
}
