package Inicializacao;

import Caixa.CaixaDao;

import Configuracao.ConfigDao;
import Configuracao.ConfigPdvDao;

import Cte.CteConfigDao;

import CyroDor.CyroDor_2;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import Mde.MdeDao;

import Mdfe.MdfeConfigDao;

import Mensagens.MsgTelaAtencao;

import Nfce.NfceConfigDao;

import Nfe.NfeConfigDao;

import Pc.PcDao;
import Pc.Pc_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;
import Util.Registry;

import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The program's start: reads the settings, creates the database when it is missing, fills the
 * session, runs the licence checks and, when they pass and a user logs in, opens the main window.
 */
public class Inicializacao {

    public static void main(String[] args) {
        // the program formats and reads numbers and dates in Brazilian form, whatever the machine's locale
        Locale.setDefault(new Locale("pt", "BR"));
        try {
            // Order matters. The database must exist and be selected before carregaSessao reads
            // from it, and carregaSessao sets this PC's id, which the licence checks use.
            Funcoes.getRedeTxt();
            iniciaBanco();
            carregaSessao();
            if (!isLicencaValida()) {
                // Exit code 0 means a refused licence or a cancelled login; 1 is used only when
                // start-up throws.
                System.exit(0);
            }
            Usuario_2 usuario = login();
            if (usuario == null) {
                System.exit(0);
            }
            // The user is put in the session before the main window is built.
            CyroDor_2.setUsuario(usuario);
            new PrincipalTela().setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            new MsgTelaAtencao(null, "Erro ao iniciar o sistema\n" + ex.getMessage()).setVisible(true);
            System.exit(1);
        }
    }

    /**
     * Creates the configured database and its tables (schema.sql) when the server does not have it,
     * and selects it.
     */
    public static void iniciaBanco() throws Exception {
        InicializacaoDao dao = new InicializacaoDao();
        String banco = CyroDor_2.getConexaoConfig().getBanco();
        if (!dao.isExisteDB(banco)) {
            // The database is created, then selected, then the schema runs, so the tables land in
            // the new database. executeIdProdutoPadrao runs only on this first creation.
            dao.executeCriaDB(banco);
            dao.executeUseDB(banco);
            executaSchema(dao);
            dao.executeIdProdutoPadrao(banco);
        } else {
            dao.executeUseDB(banco);
        }
    }

    /**
     * Runs each statement of /sql/schema.sql (statements end with ';' at the end of a line).
     */
    private static void executaSchema(InicializacaoDao dao) throws Exception {
        InputStream in = Inicializacao.class.getResourceAsStream("/sql/schema.sql");
        if (in == null) {
            throw new Exception("schema.sql não encontrado");
        }
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder sql = new StringBuilder();
            String linha;
            while ((linha = br.readLine()) != null) {
                // Blank and '--' lines are skipped only between statements. Inside a statement
                // they are kept as they are.
                if (sql.length() == 0 && (linha.trim().isEmpty() || linha.trim().startsWith("--"))) {
                    continue;
                }
                sql.append(linha).append('\n');
                // A ';' in the middle of a line does not split the statement. Text after the last
                // line ending in ';' is never run.
                if (linha.trim().endsWith(";")) {
                    dao.executarSql(sql.toString());
                    sql.setLength(0);
                }
            }
        }
    }

    /**
     * Fills the session: this PC's id, the company this PC works for (its PDV settings, else the
     * first active company), the company's config, the PDV settings, the cash register and the
     * settings of the fiscal documents (NF-e, NFC-e, CT-e, MDF-e, MD-e).
     */
    public static void carregaSessao() throws Exception {
        CyroDor_2.setIDPC(Funcoes.getMac());
        int idEmpresa = new ConfigPdvDao().getConfigPDV(CyroDor_2.getIDPC()).getId_empresa();
        EmpresaDao empresaDao = new EmpresaDao();
        Empresa_2 empresa = empresaDao.getEmpresa(idEmpresa);
        // A company with id 0 falls back to the first active company, and with none active the
        // start fails.
        if (empresa.getId() == 0) {
            ArrayList<Empresa_2> ativas = empresaDao.getListaEmpresaAtivo();
            if (ativas.isEmpty()) {
                throw new Exception("Nenhuma empresa cadastrada");
            }
            empresa = ativas.get(0);
        }
        CyroDor_2.setEmpresaSistema(empresa);
        CyroDor_2.setConfig(new ConfigDao().getConfig());
        CyroDor_2.setConfigPdv(new ConfigPdvDao().getConfigPDV());
        new CaixaDao().isCaixaAberto(empresa.getId(), CyroDor_2.getConfigPdv().getId_caixa());
        CyroDor_2.setNfeConfig(new NfeConfigDao().getNfeConfig());
        CyroDor_2.setNfceConfig(new NfceConfigDao().getNfceConfig());
        CyroDor_2.setCteConfig(new CteConfigDao().getCteConfig());
        CyroDor_2.setMdfeConfig(new MdfeConfigDao().getMdfe());
        CyroDor_2.setMdeConfig(new MdeDao().getMdeConfig());
    }

    /**
     * The licence checks, in order; the first that refuses ends the start. A PC seen for the first
     * time is recorded without a key, so the checks ask for its registration.
     */
    public static boolean isLicencaValida() throws Exception {
        PcDao pcDao = new PcDao();
        // Only a PC's first start inserts it, so later starts keep its stored key.
        if (!pcDao.isPC(CyroDor_2.getIDPC())) {
            Pc_2 pc = new Pc_2();
            pc.setSerial(CyroDor_2.getIDPC());
            pc.setChave("");
            pc.setData_registro(Funcoes.getDataHoraSrv());
            pc.setHistorico("");
            pc.setVersao(CyroDor_2.getVersao());
            pcDao.inserir(pc);
        }
        if (!new Registry().validaRegistryDH()) {
            return false;
        }
        if (!pcDao.validaPC1()) {
            return false;
        }
        if (!pcDao.validaPC2()) {
            return false;
        }
        return !pcDao.validaPC3();
    }

    /**
     * Asks for login and password until they match a user of the usuario table; null when the
     * user gives up.
     */
    public static Usuario_2 login() throws Exception {
        JTextField jtf_login = new JTextField(15);
        JPasswordField jtf_senha = new JPasswordField(15);
        JPanel painel = new JPanel(new GridLayout(2, 2, 4, 4));
        painel.add(new JLabel("Login:"));
        painel.add(jtf_login);
        painel.add(new JLabel("Senha:"));
        painel.add(jtf_senha);
        // Cancelling or closing the dialog ends the loop and returns null.
        while (JOptionPane.showConfirmDialog(null, painel, "Login" + CyroDor_2.getTitulo(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            // The fields keep their text between tries, so a failed attempt can be corrected
            // instead of retyped.
            int id = new InicializacaoDao().getIdUsuarioLogin(jtf_login.getText(), new String(jtf_senha.getPassword()));
            if (id > 0) {
                return new UsuarioDao().getUsuario(id);
            }
            new MsgTelaAtencao(null, "Login ou senha inválidos").setVisible(true);
        }
        return null;
    }
}
