/*
 * A modal Swing dialog that creates and edits client records. The constructor fills the state
 * combo and then resets the form through novo. Picking a state runs addCidades, which reloads the
 * city combo. Both combos keep a blank item at index 0, so combo index minus one is the position
 * in listaEstado or listaCidade. Saving runs carregaCliente, which copies the form into the shared
 * cliente record, then verificaCampos, then inserts or updates according to the record's id;
 * imprimirFicha needs that id to be set.
 */
package Cliente;

import Configuracao.Config;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import MiraDex.Cidade;
import MiraDex.Estado;
import MiraDex.MiraDexDao;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import newpackage.CampoValorNumerico;

/**
 * Client registration form: a new client, or the one setDetahles loads, is filled in and saved
 * through ClienteDao. Name, state and city are required. The document is checked (CPF or CNPJ digits), required and kept unique as the
 * configuration says (cadastros_cliente_obrigatorio_cpf, cadastros_cliente_duplicado_cpf and
 * cadastros_cliente_duplicado_cnpj, "S" to require or to allow).
 */
public class ClienteTela extends javax.swing.JDialog {

    private ClienteDao clienteDao = new ClienteDao();
    private MiraDexDao miraDexDao = new MiraDexDao();
    /**
     * Has the same order as jcb_estado's entries after its blank first item, so combo index n maps
     * to listaEstado.get(n - 1).
     */
    private ArrayList<Estado> listaEstado = new ArrayList<>();
    /**
     * Replaced on every state change; it has the same order as jcb_cidade's entries after its
     * blank first item.
     */
    private ArrayList<Cidade> listaCidade = new ArrayList<>();
    /**
     * The record being edited; a new one has id 0. Fields the form does not show keep the values
     * read from the table.
     */
    private Cliente_2 cliente = new Cliente_2();

    /**
     * If the states cannot be read, the failure is only logged and the dialog still opens.
     */
    public ClienteTela(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setTitle("CADASTRO DE CLIENTES");
        try {
            listaEstado = miraDexDao.getListaEstados();
            // The blank entry makes index 0 mean "no state". carregaCliente and addCidades rely on
            // this when they subtract one.
            jcb_estado.addItem("");
            for (Estado e : listaEstado) {
                jcb_estado.addItem(e.getUf());
            }
        } catch (Exception ex) {
            Logger.getLogger(ClienteTela.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Runs after the state combo is filled, so novo's setSelectedIndex(0) finds an item.
        novo();
        setLocationRelativeTo(null);
    }

    /**
     * Loads the client with this id into the form for editing.
     */
    public void setDetahles(int id) {
        // On failure the form keeps what it showed before and an error dialog opens; on success
        // setCliente replaces both the record and every field.
        try {
            setCliente(clienteDao.getCliente(id));
        } catch (Exception ex) {
            Logger.getLogger(ClienteTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no setDetahles", ex, getClass(), "setDetahles").setVisible(true);
        }
    }

    void novo() {
        // A fresh record has id 0, so the next salvar inserts instead of updating.
        cliente = new Cliente_2();
        jtf_codigo.setText("");
        jcb_tipo.setSelectedIndex(0);
        for (JTextField campo : new JTextField[]{jtf_cpfCnpj, jtf_nome, jtf_razaoSocial, jtf_rg, jtf_ie, jtf_endereco, jtf_numero,
            jtf_bairro, jtf_cep, jtf_referencia, jtf_telefone, jtf_telComercial, jtf_email, jtf_nascimento}) {
            campo.setText("");
        }
        jtf_limiteCredito.setText(0);
        jta_obs.setText("");
        // Selecting index 0 fires the state listener, and addCidades then leaves only the blank
        // city. The city combo is reset that way, not directly.
        jcb_estado.setSelectedIndex(0);
        // Index 2 is "9=Não contribuinte", following the item order in initComponents.
        jcb_ieIndicador.setSelectedIndex(2);
        jcheckbox_ativo.setSelected(true);
        jtf_nome.requestFocus();
    }

    void setCliente(Cliente_2 c) {
        cliente = c;
        jtf_codigo.setText(String.valueOf(c.getId()));
        // Any type other than "J", null included, is shown as a person.
        jcb_tipo.setSelectedItem("J".equals(c.getTipo()) ? "JURIDICA" : "FISICA");
        jtf_cpfCnpj.setText(Funcoes.formataCpf_Cnpj(c.getCpf_cnpj()));
        jtf_nome.setText(c.getNome());
        jtf_razaoSocial.setText(c.getRazao_social());
        jtf_rg.setText(c.getRg());
        jtf_ie.setText(c.getIe());
        // The indicator changes only when getIndIeDest gives a non-empty text for the stored
        // value; otherwise the combo keeps its previous choice.
        if (c.getIe_indicador() != null && ClienteFuncoes.getIndIeDest(c.getIe_indicador()).length() > 0) {
            jcb_ieIndicador.setSelectedItem(ClienteFuncoes.getIndIeDest(c.getIe_indicador()));
        }
        jtf_endereco.setText(c.getEndereco());
        jtf_numero.setText(c.getNumero());
        jtf_bairro.setText(c.getBairro());
        jtf_cep.setText(c.getCep());
        jtf_referencia.setText(c.getReferencia());
        jtf_telefone.setText(c.getTelefone());
        jtf_telComercial.setText(c.getTel_comercial());
        jtf_email.setText(c.getEmail_adi());
        // Stored as yyyy-MM-dd (the birthday report compares it as a date), shown as dd/MM/yyyy.
        jtf_nascimento.setText(c.getNascimento_adi() != null && c.getNascimento_adi().matches("\\d{4}-\\d{2}-\\d{2}.*")
                ? Funcoes.formataDataBrasil(c.getNascimento_adi()) : c.getNascimento_adi());
        // The credit limit goes straight to the numeric field, the same kind of value getValor
        // returns in carregaCliente.
        jtf_limiteCredito.setText(c.getLimite_credito());
        jta_obs.setText(c.getObs());
        // The state is chosen first: choosing it reloads the cities.
        jcb_estado.setSelectedItem(c.getEstado().getUf() == null ? "" : c.getEstado().getUf());
        // Cities are listed in upper case by addCidades, so the stored name is upper-cased to
        // match. A name missing from the list leaves the city combo unchanged.
        if (c.getCidade().getNome() != null) {
            jcb_cidade.setSelectedItem(c.getCidade().getNome().toUpperCase());
        }
        // Only "1" counts as active; any other value, null included, clears the box.
        jcheckbox_ativo.setSelected("1".equals(c.getAtivo()));
    }

    /**
     * Copies the form into the record being edited.
     */
    Cliente_2 carregaCliente() {
        // Index 1 is "JURIDICA" in the order set by initComponents; every other index stores "F".
        cliente.setTipo(jcb_tipo.getSelectedIndex() == 1 ? "J" : "F");
        cliente.setCpf_cnpj(Funcoes.removeMascaras(jtf_cpfCnpj.getText().trim()));
        cliente.setNome(jtf_nome.getText().trim());
        cliente.setRazao_social(jtf_razaoSocial.getText().trim());
        cliente.setRg(jtf_rg.getText().trim());
        cliente.setIe(jtf_ie.getText().trim());
        // Turns the chosen indicator text into the stored value with getIndIeDest, the same
        // mapping setCliente reads back from.
        cliente.setIe_indicador(ClienteFuncoes.getIndIeDest(jcb_ieIndicador.getSelectedItem().toString()));
        cliente.setEndereco(jtf_endereco.getText().trim());
        cliente.setNumero(jtf_numero.getText().trim());
        cliente.setBairro(jtf_bairro.getText().trim());
        cliente.setCep(jtf_cep.getText().trim());
        cliente.setReferencia(jtf_referencia.getText().trim());
        cliente.setTelefone(jtf_telefone.getText().trim());
        cliente.setTel_comercial(jtf_telComercial.getText().trim());
        cliente.setEmail_adi(jtf_email.getText().trim());
        // Input shaped like dd/MM/yyyy goes through Funcoes.formataData. Anything else is stored
        // trimmed as typed, and verificaCampos then rejects it unless it is empty or yyyy-MM-dd.
        cliente.setNascimento_adi(jtf_nascimento.getText().trim().matches("\\d{2}/\\d{2}/\\d{4}")
                ? Funcoes.formataData(jtf_nascimento.getText(), "A", true) : jtf_nascimento.getText().trim());
        cliente.setLimite_credito(jtf_limiteCredito.getValor());
        cliente.setObs(jta_obs.getText());
        // The blank entry shifts positions by one: for example, combo index 3 picks
        // listaEstado.get(2).
        if (jcb_estado.getSelectedIndex() > 0) {
            Estado estado = listaEstado.get(jcb_estado.getSelectedIndex() - 1);
            cliente.setId_estado(estado.getId());
            cliente.setEstado(estado);
        } else {
            // Id 0 marks "no state" and makes verificaCampos return its state-and-city warning.
            // The estado object from an earlier load is left as it was.
            cliente.setId_estado(0);
        }
        // Uses the same minus-one offset as the state, against the list addCidades last loaded.
        if (jcb_cidade.getSelectedIndex() > 0) {
            Cidade cidade = listaCidade.get(jcb_cidade.getSelectedIndex() - 1);
            cliente.setId_cidade(cidade.getId());
            cliente.setCidade(cidade);
        } else {
            cliente.setId_cidade(0);
        }
        cliente.setAtivo(jcheckbox_ativo.isSelected() ? "1" : "0");
        // Only a new record gets a registration date and a company; an update keeps the values it
        // was loaded with.
        if (cliente.getId() == 0) {
            cliente.setData_cadastro(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            // The company id is set only when CyroDor_2 has a company; otherwise the record keeps
            // its default.
            if (CyroDor_2.getEmpresaSistema() != null) {
                cliente.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
            }
        }
        // Every save, insert or update, stamps the change time.
        cliente.setDatahora_alteracao(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // Returns the shared field itself, so salvar and imprimirFicha see the same object.
        return cliente;
    }

    /**
     * The warning the form shows for this client, or null when it may be saved: a name is needed;
     * a document, when typed or required, must be a valid CPF (person) or CNPJ (company) and must
     * not belong to another client unless the configuration allows it.
     */
    String verificaCampos(Cliente_2 c) throws Exception {
        // With no configuration, a document is optional and duplicates are always checked.
        Config config = CyroDor_2.getConfig();
        // Checks run in order and the first failure is returned: name, then state and city, then
        // birthday, then document.
        if (c.getNome() == null || c.getNome().length() == 0) {
            return "Entre com o nome do cliente";
        }
        if (c.getId_estado() == 0 || c.getId_cidade() == 0) {
            return "Selecione o estado e a cidade do cliente";
        }
        // The date must already be in yyyy-MM-dd form here, because carregaCliente has converted
        // it; a typed "31-12-1990" fails.
        if (c.getNascimento_adi() != null && c.getNascimento_adi().length() > 0 && !c.getNascimento_adi().matches("\\d{4}-\\d{2}-\\d{2}")) {
            return "Data de nascimento inválida (dd/mm/aaaa)";
        }
        // Keeps only digits, so a masked "123.456.789-09" becomes eleven digits.
        String documento = c.getCpf_cnpj() == null ? "" : c.getCpf_cnpj().replaceAll("[^0-9]", "");
        if (documento.length() == 0) {
            // An empty document passes unless cadastros_cliente_obrigatorio_cpf is "S".
            if (config != null && "S".equals(config.getCadastros_cliente_obrigatorio_cpf())) {
                return "Entre com CPF/CNPJ do cliente";
            }
            return null;
        }
        // Length must match the type before the check digits count. For example, type "F" with 14
        // digits returns "CPF inválido" even when the digits would make a valid CNPJ.
        if ((c.getTipo().equals("F") && documento.length() != 11) || (c.getTipo().equals("J") && documento.length() != 14)
                || !Funcoes.ValidaCpfCnpj(documento)) {
            return c.getTipo().equals("F") ? "CPF inválido" : "CNPJ inválido";
        }
        // The CPF or CNPJ setting is chosen by type; only "S" allows a duplicate.
        String permiteDuplicado = config == null ? null
                : c.getTipo().equals("F") ? config.getCadastros_cliente_duplicado_cpf() : config.getCadastros_cliente_duplicado_cnpj();
        // Only consults the database when duplicates are not allowed, and passes the client's own
        // id along with the digits.
        if (!"S".equals(permiteDuplicado) && clienteDao.verificaCpfCnpjDuplicado(documento, c.getId())) {
            return (c.getTipo().equals("F") ? "CPF" : "CNPJ") + " já cadastrado para outro cliente";
        }
        return null;
    }

    /**
     * Saves the form: inserts a new client or updates the loaded one. Returns true when saved.
     */
    boolean salvar() {
        try {
            // The form is copied into the record before validation, so the record holds the typed
            // values even when a warning stops the save.
            Cliente_2 c = carregaCliente();
            String aviso = verificaCampos(c);
            if (aviso != null) {
                new MsgTelaAtencao(null, aviso).setVisible(true);
                return false;
            }
            if (c.getId() == 0) {
                // The id that inserir returns is kept on the record, so a later save from the same
                // form updates that row.
                c.setId(clienteDao.inserir(c));
            } else {
                clienteDao.alterar(c);
            }
            // Shows the code, which matters after an insert, when it was empty.
            jtf_codigo.setText(String.valueOf(c.getId()));
            new MsgTelaOK(null, "Cliente salvo com sucesso").setVisible(true);
            return true;
        } catch (Exception ex) {
            Logger.getLogger(ClienteTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no salvar", ex, getClass(), "salvar").setVisible(true);
            return false;
        }
    }

    private void addCidades() {
        try {
            // Clears the list and adds the blank item first, keeping the minus-one offset used by
            // carregaCliente.
            jcb_cidade.removeAllItems();
            jcb_cidade.addItem("");
            // Emptied first so that, with no state chosen, no earlier city list stays in use.
            listaCidade = new ArrayList<>();
            if (jcb_estado.getSelectedIndex() > 0) {
                // Cities are queried with the chosen state's getIduf and listed in upper case.
                listaCidade = miraDexDao.getListaCidade(listaEstado.get(jcb_estado.getSelectedIndex() - 1).getIduf());
                for (Cidade c : listaCidade) {
                    jcb_cidade.addItem(c.getNome().toUpperCase());
                }
            }
        } catch (Exception ex) {
            // A failure is only logged; the combo keeps the blank item plus any cities already
            // added.
            Logger.getLogger(ClienteTela.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void imprimirFicha() {
        try {
            // A new record has id 0 and nothing in the database to print from, so the user is told
            // to save first.
            if (cliente.getId() == 0) {
                new MsgTelaAtencao(null, "Salve o cliente antes de imprimir a ficha").setVisible(true);
                return;
            }
            // The id is passed as text; after salvar inserts, it is the new id.
            new ClienteImpressao().fichaCliente(String.valueOf(cliente.getId()));
        } catch (Exception ex) {
            Logger.getLogger(ClienteTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no imprimirFicha", ex, getClass(), "imprimirFicha").setVisible(true);
        }
    }

    private void initComponents() {
        // Closing the window disposes the dialog, just as the Sair button does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jtf_codigo = new JTextField();
        jtf_codigo.setEditable(false);
        // Item order matters: index 1 is read as company by carregaCliente.
        jcb_tipo = new JComboBox<>(new String[]{"FISICA", "JURIDICA"});
        jtf_cpfCnpj = new JTextField();
        jtf_nome = new JTextField();
        jtf_razaoSocial = new JTextField();
        jtf_rg = new JTextField();
        jtf_ie = new JTextField();
        jtf_endereco = new JTextField();
        jtf_numero = new JTextField();
        jtf_bairro = new JTextField();
        jtf_cep = new JTextField();
        jtf_referencia = new JTextField();
        jtf_telefone = new JTextField();
        jtf_telComercial = new JTextField();
        jtf_email = new JTextField();
        jtf_nascimento = new JTextField();
        jtf_limiteCredito = new CampoValorNumerico();
        // Item order matters: novo selects index 2 as the default.
        jcb_ieIndicador = new JComboBox<>(new String[]{"1=Contribuinte ICMS", "2=Contribuinte isento", "9=Não contribuinte"});
        jcb_estado = new JComboBox<>();
        jcb_cidade = new JComboBox<>();
        jcheckbox_ativo = new JCheckBox("Ativo");
        jta_obs = new JTextArea(3, 40);
        jb_novo = new JButton("Novo");
        jb_salvar = new JButton("Salvar");
        jb_ficha = new JButton("Imprimir ficha");
        jb_sair = new JButton("Sair");

        // Each selection event on the state combo reloads the cities, including the event fired
        // when novo selects index 0.
        jcb_estado.addActionListener(evt -> addCidades());
        jb_novo.addActionListener(evt -> novo());
        jb_salvar.addActionListener(evt -> salvar());
        jb_ficha.addActionListener(evt -> imprimirFicha());
        jb_sair.addActionListener(evt -> dispose());

        // Zero rows with four columns puts two label-and-field pairs on each row.
        JPanel campos = new JPanel(new GridLayout(0, 4, 6, 4));
        // Each entry is a label text followed by its component, laid out in this order.
        Object[][] linhas = {{"Código", jtf_codigo}, {"Pessoa", jcb_tipo}, {"CPF/CNPJ", jtf_cpfCnpj}, {"Nome", jtf_nome},
            {"Razão social", jtf_razaoSocial}, {"RG", jtf_rg}, {"IE", jtf_ie}, {"Indicador IE", jcb_ieIndicador}, {"Endereço", jtf_endereco}, {"Número", jtf_numero},
            {"Bairro", jtf_bairro}, {"CEP", jtf_cep}, {"Estado", jcb_estado}, {"Cidade", jcb_cidade}, {"Referência", jtf_referencia},
            {"Telefone", jtf_telefone}, {"Tel. comercial", jtf_telComercial}, {"E-mail", jtf_email}, {"Nascimento (dd/mm/aaaa)", jtf_nascimento},
            {"Limite de crédito", jtf_limiteCredito}, {"", jcheckbox_ativo}};
        for (Object[] l : linhas) {
            campos.add(new JLabel((String) l[0]));
            campos.add((java.awt.Component) l[1]);
        }
        JPanel obs = new JPanel(new BorderLayout());
        obs.add(new JLabel("Observações"), BorderLayout.NORTH);
        obs.add(new JScrollPane(jta_obs), BorderLayout.CENTER);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_novo);
        botoes.add(jb_salvar);
        botoes.add(jb_ficha);
        botoes.add(jb_sair);
        JPanel centro = new JPanel(new BorderLayout(6, 6));
        centro.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
        centro.add(campos, BorderLayout.NORTH);
        centro.add(obs, BorderLayout.CENTER);
        getContentPane().add(centro, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        // Sizes the dialog to its contents before the constructor centres it.
        pack();
    }

    // Variables declaration
    JTextField jtf_codigo;
    JComboBox<String> jcb_tipo;
    JTextField jtf_cpfCnpj;
    JTextField jtf_nome;
    JTextField jtf_razaoSocial;
    JTextField jtf_rg;
    JTextField jtf_ie;
    JTextField jtf_endereco;
    JTextField jtf_numero;
    JTextField jtf_bairro;
    JTextField jtf_cep;
    JTextField jtf_referencia;
    JTextField jtf_telefone;
    JTextField jtf_telComercial;
    JTextField jtf_email;
    JTextField jtf_nascimento;
    /**
     * Unlike the other fields, it takes a number (novo passes 0) and gives one back through
     * getValor.
     */
    CampoValorNumerico jtf_limiteCredito;
    JComboBox<String> jcb_ieIndicador;
    JComboBox<String> jcb_estado;
    JComboBox<String> jcb_cidade;
    JCheckBox jcheckbox_ativo;
    JTextArea jta_obs;
    JButton jb_novo;
    JButton jb_salvar;
    JButton jb_ficha;
    JButton jb_sair;
    // End of variables declaration
}
