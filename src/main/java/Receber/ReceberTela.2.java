package Receber;

import TalbeVex.TalbeVexDao;
import TalbeVex.TalbeVex;
import Mensagens.MsgTelaErro;

import PlanoContas.PlanoContasDao;
import PlanoContas.PlanoContas;

import CyroDor.CyroDor;

import Usuario.UsuarioDao;
import Usuario.Usuario;

import Util.Funcoes;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class ReceberTela extends JFrame {

    private PlanoContasDao planoContasDao;
    private TalbeVexDao talbeVexDao;
    private UsuarioDao usuarioDao;
    private ArrayList<Receber> lista;
    private ArrayList<Receber> listaSel;
    private ArrayList<PlanoContas> listaPlanoDeContas;
    private ArrayList<TalbeVex> listaTalbeVex;
    private ArrayList<Usuario> listaUsuario;
    private DefaultTableModel modelo;
    boolean isSelTodos;

private void addPlanoContas() {
        try {
            jcb_pesquisaPlanoContas.removeAllItems();
            jcb_pesquisaPlanoContas.addItem("Todos");
            listaPlanoDeContas = planoContasDao.getListaAtivo("RECEITA");
            for (PlanoContas p : listaPlanoDeContas) {
                jcb_pesquisaPlanoContas.addItem(Funcoes.addEspacos(p.getCodigo(), p.getCodigo().length() - 1, "E") + " - " + p.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao add plano de ocntas", ex, this.getClass(), "addPlanoContas").setVisible(true);
        }
    }

    private void addTalbeVex() {
        try {
            jcb_pesquisaTalbeVex.removeAllItems();
            jcb_pesquisaTalbeVex.addItem("Todos");
            listaTalbeVex = talbeVexDao.getListaTalbeVexAtivo();
            for (TalbeVex c : listaTalbeVex) {
                jcb_pesquisaTalbeVex.addItem(c.getNome());
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao add conta movimento\n", ex, this.getClass(), "addTalbeVex").setVisible(true);
        }
    }

    private void addUsuario() {
        try {
            listaUsuario = usuarioDao.getListaUsuarioSistema();
            jcb_pesquisaUsuario.removeAllItems();
            jcb_pesquisaOperador.removeAllItems();
            jcb_pesquisaUsuario.addItem("Todos");
            jcb_pesquisaOperador.addItem("Todos");
            for (Usuario e : listaUsuario) {
                jcb_pesquisaUsuario.addItem(e.getLogin());
                jcb_pesquisaOperador.addItem(e.getLogin());
            }
        } catch (Exception ex) {
            Logger.getLogger(ReceberTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Efetuar Pesquisa\n", ex, this.getClass(), "pesquisar").setVisible(true);
        }
    }

    private void controleTeclas() {
        // Each button is enabled only when the session grants the matching permission key.
        jb_novo.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_NOVO"));
        jb_baixar.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_BAIXAR"));
        jb_alterar.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_ALTERAR"));
        jb_excluir.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_EXCLUIR"));
        jb_imprimir.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_IMPRIMIR"));
        jb_recibo.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_RECIBO"));
        jb_pesquisar.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_PESQUISAR"));
        jb_extornar.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_EXTORNAR"));
        jb_duplicar.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_DUPLICAR"));
        jb_visualizar.setEnabled(CyroDor.setPermissoes("RECEBER_RECEBIDAS_VISUALIZAR"));
    }

    private void setTotais() {
        double totalPrevisto = 0;
        double totalRecebido = 0;
        double totalAtrazo = 0;
        double totalVencendo = 0;
        double totalOriginal = 0;
        for (Receber r : lista) {
            // Only rows with status "CA" go into the overdue, due-today and expected totals, using
            // the corrected value. Received amounts count whenever a receipt date is set, whatever
            // the status. The original value counts for every row.
            if (r.getDias() < 0 && r.getStatus().equals("CA")) {
                totalAtrazo += r.getCorrigido();
            }
            if (r.getDias() == 0 && r.getStatus().equals("CA")) {
                totalVencendo += r.getCorrigido();
            }

            if (r.getData_rec() != null) {
                totalRecebido += r.getValor_rec();
            }

            if (r.getStatus().equals("CA")) {
                totalPrevisto += r.getCorrigido();
            }
            totalOriginal += r.getValor_original();
        }
        jlb_totalOriginal.setText(Funcoes.formatoReal(totalOriginal));
        jlb_totalAReceber.setText(Funcoes.formatoReal(totalPrevisto));
        jlb_totalRecebido.setText(Funcoes.formatoReal(totalRecebido));
        jlb_totalVencida.setText(Funcoes.formatoReal(totalAtrazo));
        jlb_totalRecebido1.setText(Funcoes.formatoReal(totalVencendo));
        // The record count comes from the table model, not from lista, so it assumes the model was
        // filled from lista.
        jln_numero_registros.setText(modelo.getRowCount() + "");
    }
    
    private void totalSelecionado() {
        double totalSel = 0;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Column 0 holds the check flag as a Boolean; a null there would throw on unboxing, so
            // every row must be added with true or false.
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                // Row i of the table is read as element i of lista, so the table rows must stay in
                // the same order and count as lista, with no sorting or filtering of the view.
                Receber get = lista.get(i);
                totalSel += get.getCorrigido();
            }
        }
        jlb_totalSelecionado.setText(Funcoes.formatoReal(totalSel));
    }

    private void setSelTodosReceber() {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Every row gets the current flag, and then the flag flips, so the next header click
            // does the opposite. Rows checked by hand in between are not taken into account.
            jTable1.setValueAt(isSelTodos, i, 0);
        }
        isSelTodos = !isSelTodos;
    }

    private int getNumeroSel() {
        int n = 0;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                n++;
            }
        }
        return n;
    }

    private String getInSel() {
        String n = "";
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                n += ",'" + lista.get(i).getId() + "'";
            }
        }
        // Removes the leading comma, e.g. ",'5','9'" becomes "'5','9'". With no row checked, n is
        // empty and substring(1, 0) throws StringIndexOutOfBoundsException, so callers need at
        // least one checked row.
        n = n.substring(1, n.length());
        return n;
    }
    
    private boolean isTemClientFinalSel(){
        boolean n = true;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            // Clients with id 1 or 2 count as special here. One checked row with such a client
            // makes the result false, and the loop stops at the first one. With nothing checked it
            // returns true.
            if(f && lista.get(i).getId_cliente() <= 2){
                n = false;
                break;
            }
        }
        return n;
    }

    private ArrayList<Receber> getListaReceberSel() {
        // Builds a new list on every call and also stores it in listaSel.
        listaSel = new ArrayList<>();
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Boolean f = (Boolean) jTable1.getValueAt(i, 0);
            if (f) {
                this.listaSel.add(lista.get(i));
            }
        }
        return listaSel;
    }

    class receberCellRenderer extends DefaultTableCellRenderer {

        public receberCellRenderer() {
            super.setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            // Colour priority: status "CR" is blue whatever the days, then negative days are red,
            // zero days green, and the rest black. Comparisons against lista by row carry the same
            // ordering assumption as the totals.
            if (lista.get(row).getStatus().equalsIgnoreCase("CR")) {
                setForeground(Color.BLUE);
            } else if (lista.get(row).getDias() < 0) {
                setForeground(Color.RED);
            } else if (lista.get(row).getDias() == 0) {
                setForeground(new Color(0, 153, 0));
            } else {
                setForeground(Color.BLACK);
            }

            if (isSelected) {
                if (lista.get(row).getStatus().equalsIgnoreCase("CR")) {
                    // The table's selection background is shared by all rows, so each selected
                    // cell repaints it to its own row's colour.
                    table.setSelectionBackground(Color.BLUE);
                } else if (lista.get(row).getDias() < 0) {
                    table.setSelectionBackground(Color.RED);
                } else if (lista.get(row).getDias() == 0) {
                    table.setSelectionBackground(new Color(0, 153, 0));
                } else {
                    table.setSelectionBackground(Color.BLACK);
                }
            }
            // Columns 1 and 2 are left-aligned, but the alignment is never put back to RIGHT.
            // Because the renderer instance is reused, cells painted after them stay left-aligned
            // too.
            if ((column == 2) || (column == 1)) {
                setHorizontalAlignment(SwingConstants.LEFT);
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    class CheckBoxCellRenderer implements ListCellRenderer {

        Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            // Every list value must be a JCheckBox, otherwise the cast throws. The checkbox itself
            // is returned as the cell component, with its colours overwritten on each paint.
            JCheckBox checkbox = (JCheckBox) value;
            checkbox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            checkbox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            checkbox.setEnabled(list.isEnabled());
            checkbox.setFont(list.getFont());
            checkbox.setFocusPainted(false);

            // A checked item shows in blue and an unchecked one in black. This overrides the
            // selection foreground set just above.
            if (checkbox.isSelected()) {
                checkbox.setForeground(Color.BLUE);
            } else {
                checkbox.setForeground(Color.BLACK);
            }
            checkbox.setBorderPainted(true);
            checkbox.setBorder(isSelected ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
            return checkbox;
        }
    }

    class getTableHeaderEvento extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent evt) {
            JTable table = ((JTableHeader) evt.getSource()).getTable();

            TableColumnModel colModel = table.getColumnModel();
            // índice da coluna que sofreu o clique
            int vColIndex = colModel.getColumnIndexAtX(evt.getX());
            // The result is discarded, so vColIndex stays a view index. Clicking column 0
            // therefore only works while the check column has not been moved.
            table.convertColumnIndexToModel(vColIndex);

            // A click on the header of the check column toggles all rows and then recomputes the
            // selected total, so the label matches the new state.
            if (vColIndex == 0) {

                setSelTodosReceber();
                totalSelecionado();
            }
        }
    }

    private javax.swing.JTable jTable1;
    private javax.swing.JButton jb_alterar;
    private javax.swing.JButton jb_baixar;
    private javax.swing.JButton jb_duplicar;
    private javax.swing.JButton jb_excluir;
    private javax.swing.JButton jb_extornar;
    private javax.swing.JButton jb_imprimir;
    private javax.swing.JButton jb_novo;
    private javax.swing.JButton jb_pesquisar;
    private javax.swing.JButton jb_recibo;
    private javax.swing.JButton jb_visualizar;
    private javax.swing.JComboBox jcb_pesquisaTalbeVex;
    private javax.swing.JComboBox jcb_pesquisaOperador;
    private javax.swing.JComboBox jcb_pesquisaPlanoContas;
    private javax.swing.JComboBox jcb_pesquisaUsuario;
    private javax.swing.JLabel jlb_totalAReceber;
    private javax.swing.JLabel jlb_totalOriginal;
    private javax.swing.JLabel jlb_totalRecebido;
    private javax.swing.JLabel jlb_totalRecebido1;
    private javax.swing.JLabel jlb_totalSelecionado;
    private javax.swing.JLabel jlb_totalVencida;
    private javax.swing.JLabel jln_numero_registros;
}
