package Configuracao;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import Pc.PcDao;

import CyroDor.CyroDor_2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * System settings of the session's company: the company record (empresa), its configuration
 * (config) and this terminal's PDV configuration (configpdv). Each tab lists the text and number
 * columns of one record as "campo / valor" rows; Salvar checks the numbers, writes the record
 * and puts it back into the session. tela_registro() is the licence registration screen the
 * start's checks open.
 */
public class ConfigTela extends JDialog {

    private Empresa_2 empresa;
    private Config config;
    private ConfigPdv configPdv;

    /**
     * Centred after initComponents, since the setSize there gives the size the centring uses.
     */
    public ConfigTela(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jtb_empresa = new JTable();
        jtb_config = new JTable();
        jtb_configPdv = new JTable();
        jb_salvar = new JButton();
        jb_sair = new JButton();

        // Sair and the close box write nothing: the tables are only copied back and saved by
        // Salvar.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CONFIGURAÇÕES");

        jTabbedPane1.addTab("Empresa", new JScrollPane(jtb_empresa));
        jTabbedPane1.addTab("Sistema", new JScrollPane(jtb_config));
        jTabbedPane1.addTab("PDV", new JScrollPane(jtb_configPdv));

        jb_salvar.setFont(new Font("Arial", 1, 12));
        jb_salvar.setText("Salvar");
        jb_salvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_salvarActionPerformed(evt);
            }
        });

        jb_sair.setFont(new Font("Arial", 1, 12));
        jb_sair.setText("Sair");
        jb_sair.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_salvar);
        botoes.add(jb_sair);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        // Fixed size rather than pack(), so a long tab scrolls inside its JScrollPane.
        setSize(700, 550);
    }

    /**
     * Opens the settings screen with the session's records loaded.
     */
    public void AbreTela() {
        setConfiguracao();
        setVisible(true);
    }

    /**
     * Loads the three records of the session (company, its config, this PC's PDV config) into the
     * tabs. A config or PDV config not yet saved starts empty and is inserted by Salvar.
     */
    public void setConfiguracao() {
        try {
            empresa = CyroDor_2.getEmpresaSistema();
            config = new ConfigDao().getConfig();
            configPdv = new ConfigPdvDao().getConfigPDV();
            preencher(jtb_empresa, empresa);
            preencher(jtb_config, config);
            preencher(jtb_configPdv, configPdv);
            setTitle("CONFIGURAÇÕES" + CyroDor_2.getTitulo());
        } catch (Exception ex) {
            Logger.getLogger(ConfigTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao carregar configurações", ex, getClass(), "setConfiguracao").setVisible(true);
        }
    }

    /**
     * The editable columns: text and number properties, without the ids that tie the record to
     * its company and row.
     */
    private ArrayList<PropertyDescriptor> getCampos(Object obj) throws Exception {
        ArrayList<PropertyDescriptor> lista = new ArrayList<>();
        // Stopping at Object.class keeps getClass() out, so no "class" row appears.
        for (PropertyDescriptor pd : Introspector.getBeanInfo(obj.getClass(), Object.class).getPropertyDescriptors()) {
            Class<?> tipo = pd.getPropertyType();
            // carregar writes back every listed row, so read-only and write-only properties are
            // skipped.
            if (pd.getReadMethod() == null || pd.getWriteMethod() == null) {
                continue;
            }
            // salvar sets these itself (id_empresa from the company, pc from CyroDor_2.getIDPC(),
            // id from the insert and read-back), so they are not offered for editing.
            if (pd.getName().equals("id") || pd.getName().equals("id_empresa") || pd.getName().equals("pc")) {
                continue;
            }
            // Exact primitive types only. Integer, boolean, dates and other types get no row and
            // keep whatever value the record already has.
            if (tipo == String.class || tipo == int.class || tipo == double.class) {
                lista.add(pd);
            }
        }
        return lista;
    }

    private void preencher(JTable tabela, Object obj) throws Exception {
        DefaultTableModel model = new DefaultTableModel(new Object[]{"Campo", "Valor"}, 0) {
            public boolean isCellEditable(int row, int column) {
                // Only Valor is editable. carregar pairs rows with properties by position and
                // never reads the Campo text.
                return column == 1;
            }
        };
        for (PropertyDescriptor pd : getCampos(obj)) {
            Object valor = pd.getReadMethod().invoke(obj);
            // null shows as "", which carregar relies on to keep a null text field null when its
            // cell is left empty.
            model.addRow(new Object[]{pd.getName(), valor == null ? "" : valor.toString()});
        }
        tabela.setModel(model);
    }

    /**
     * Copies the table back into the record. A number column holding text that is not a number
     * stops the copy: the tab and row are selected, a warning names the column, and false comes
     * back with the record partly copied, so nothing is saved.
     */
    private boolean carregar(JTable tabela, Object obj, int aba) throws Exception {
        // Text still being typed sits in the editor, not the model. Without this the last edit
        // would be read as the old value.
        if (tabela.isEditing()) {
            tabela.getCellEditor().stopCellEditing();
        }
        ArrayList<PropertyDescriptor> campos = getCampos(obj);
        // Row i is taken as property i. This holds because getCampos runs on the same class
        // preencher used, giving the same list in the same order.
        for (int i = 0; i < campos.size(); i++) {
            PropertyDescriptor pd = campos.get(i);
            // Trimmed, so " 12 " reads as 12 and a cell of only spaces counts as empty.
            String valor = String.valueOf(tabela.getValueAt(i, 1)).trim();
            try {
                if (pd.getPropertyType() == int.class) {
                    // Empty means 0. "3000000000" is past the int range and is refused like any
                    // other non-number.
                    pd.getWriteMethod().invoke(obj, valor.isEmpty() ? 0 : Integer.parseInt(valor));
                } else if (pd.getPropertyType() == double.class) {
                    // A comma is read as the decimal point: "2,5" becomes 2.5, while "1.234,5"
                    // becomes "1.234.5" and is refused.
                    pd.getWriteMethod().invoke(obj, valor.isEmpty() ? 0 : Double.parseDouble(valor.replace(",", ".")));
                } else if (!valor.isEmpty() || pd.getReadMethod().invoke(obj) != null) {
                    // A column left empty that was null stays null (dates and times take no "").
                    pd.getWriteMethod().invoke(obj, valor);
                }
            } catch (NumberFormatException ex) {
                // The tab is switched first, so the selected row is on screen behind the warning.
                jTabbedPane1.setSelectedIndex(aba);
                tabela.setRowSelectionInterval(i, i);
                new MsgTelaAtencao(null, "Valor inválido no campo " + pd.getName().toUpperCase() + ": " + valor).setVisible(true);
                return false;
            }
        }
        return true;
    }

    private void jb_salvarActionPerformed(ActionEvent evt) {
        salvar();
    }

    /**
     * Saves the three records. The config rows are inserted the first time (id 0) and read back,
     * so the session gets the row's id for the next save.
     */
    public boolean salvar() {
        try {
            // || stops at the first tab that fails, so later tabs are not copied and nothing is
            // written.
            if (!carregar(jtb_empresa, empresa, 0) || !carregar(jtb_config, config, 1) || !carregar(jtb_configPdv, configPdv, 2)) {
                return false;
            }
            // The three records are written one after another. An exception at config or PDV
            // config leaves the company already saved and set in the session, and the error screen
            // is shown.
            new EmpresaDao().alterar(empresa);
            CyroDor_2.setEmpresaSistema(empresa);

            ConfigDao configDao = new ConfigDao();
            config.setId_empresa(empresa.getId());
            if (config.getId() == 0) {
                // pc is set only on insert; an update keeps the value the row already has.
                config.setPc(CyroDor_2.getIDPC());
                configDao.insert(config);
            } else {
                configDao.alteraConfig(config);
            }
            // Read back so the session's copy carries the id the insert assigned. The next Salvar
            // then updates instead of inserting again.
            config = configDao.getConfig();
            CyroDor_2.setConfig(config);

            ConfigPdvDao configPdvDao = new ConfigPdvDao();
            configPdv.setId_empresa(empresa.getId());
            if (configPdv.getId() == 0) {
                configPdv.setPc(CyroDor_2.getIDPC());
                configPdvDao.inseriConfigPDV(configPdv);
            } else {
                configPdvDao.alteraConfigPDV(configPdv);
            }
            configPdv = configPdvDao.getConfigPDV();
            CyroDor_2.setConfigPdv(configPdv);

            new MsgTelaOK(null, "Configurações salvas com sucesso").setVisible(true);
            return true;
        } catch (Exception ex) {
            Logger.getLogger(ConfigTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao salvar configurações", ex, getClass(), "salvar").setVisible(true);
            return false;
        }
    }

    /**
     * The registration screen: shows this PC's serial and takes the key the reseller gives for
     * it. PcDao.registrar checks the key and, when it is valid, saves it and ends the program.
     * A refused key leaves the screen open for another try.
     */
    public void tela_registro() {
        // Modal and owned by this dialog, so setVisible at the end blocks until Sair, the close
        // box or the program ending.
        final JDialog jd_registro = new JDialog(this, "REGISTRO DO SISTEMA", true);
        final JTextField jtf_chave = new JTextField(40);
        // Read-only, since the key is issued for this exact value.
        JTextField jtf_serial = new JTextField(CyroDor_2.getIDPC(), 40);
        jtf_serial.setEditable(false);
        jtf_chave.setName("chave");

        JPanel campos = new JPanel(new GridLayout(4, 1, 4, 4));
        campos.add(new JLabel("Serial do PC:"));
        campos.add(jtf_serial);
        campos.add(new JLabel("Chave de registro:"));
        campos.add(jtf_chave);

        JButton jb_registrar = new JButton("Registrar");
        jb_registrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // A blank key is refused here, and PcDao is never called for it.
                if (jtf_chave.getText().trim().length() == 0) {
                    new MsgTelaAtencao(null, "Entre com a chave de registro").setVisible(true);
                    return;
                }
                try {
                    new PcDao().registrar(jtf_chave.getText().trim());
                } catch (Exception ex) {
                    // Any exception, not only a refused key, is shown as an invalid key; the log
                    // keeps the real cause.
                    Logger.getLogger(ConfigTela.class.getName()).log(Level.SEVERE, null, ex);
                    new MsgTelaAtencao(null, "Chave de registro inválida").setVisible(true);
                }
            }
        });
        JButton jb_sairRegistro = new JButton("Sair");
        jb_sairRegistro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jd_registro.dispose();
            }
        });
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_registrar);
        botoes.add(jb_sairRegistro);

        jd_registro.getContentPane().setLayout(new BorderLayout(6, 6));
        jd_registro.getContentPane().add(campos, BorderLayout.CENTER);
        jd_registro.getContentPane().add(botoes, BorderLayout.SOUTH);
        jd_registro.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jd_registro.pack();
        jd_registro.setLocationRelativeTo(null);
        jd_registro.setVisible(true);
    }

    private JTabbedPane jTabbedPane1;
    private JTable jtb_empresa;
    private JTable jtb_config;
    private JTable jtb_configPdv;
    private JButton jb_salvar;
    private JButton jb_sair;
}
