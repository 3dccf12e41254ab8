package Inicializacao;

import Configuracao.ConfigTela;

import CyroDor.CyroDor_2;

import Impressora.GrupoImpressaoTela;
import Impressora.ImpressoraLC;

import Login.LoginTelaVendedorCodigo;
import Login.LoginTelaVendedorSenha;
import Login.LogoffTela;

import Mensagens.MsgTelaAtencao;

import Os.OsTela;

import Relatorio.Os.RelatorioOsTela;

import java.awt.BorderLayout;
import java.awt.Color;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

/**
 * The main window: a menu with an item for each top-level screen and process, over the logo that
 * CyroDor_2.getLogoTelaPrincipal() names.
 */
public class PrincipalTela extends JFrame {

    /**
     * What a menu item runs; errors are shown to the user.
     */
    public interface Acao {
        void executar() throws Exception;
    }

    public PrincipalTela() {
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle("LC Sistemas" + CyroDor_2.getTitulo() + " - " + CyroDor_2.getUsuario().getLogin());
        CyroDor_2.setTelaPrincipal(new ImageIcon(CyroDor_2.getLogoTelaPrincipal()));
        JLabel jl_logo = new JLabel(CyroDor_2.getTelaPrincipal(), SwingConstants.CENTER);
        jl_logo.setOpaque(true);
        jl_logo.setBackground(Color.WHITE);
        JLabel jl_rodape = new JLabel(CyroDor_2.getRodape(), SwingConstants.CENTER);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jl_logo, BorderLayout.CENTER);
        getContentPane().add(jl_rodape, BorderLayout.SOUTH);

        JMenuBar jmb_menu = new JMenuBar();
        JMenu jm_cadastros = new JMenu("Cadastros");
        JMenu jm_vendas = new JMenu("Vendas");
        JMenu jm_financeiro = new JMenu("Financeiro");
        JMenu jm_fiscal = new JMenu("Fiscal");
        JMenu jm_estoque = new JMenu("Estoque");
        JMenu jm_servicos = new JMenu("Serviços");
        JMenu jm_relatorios = new JMenu("Relatórios");
        JMenu jm_configuracoes = new JMenu("Configurações");
        JMenu jm_sistema = new JMenu("Sistema");

        item(jm_servicos, "Ordem de serviço", () -> new OsTela(this, false).setVisible(true));
        item(jm_relatorios, "Relatórios de O.S.", () -> new RelatorioOsTela().setVisible(true));
        item(jm_configuracoes, "Configurações (empresa / PDV)", () -> new ConfigTela(this, true).AbreTela());
        item(jm_configuracoes, "Grupo de impressão", () -> new GrupoImpressaoTela(this).setVisible(true));
        item(jm_configuracoes, "Imprimir linha de teste", () -> {
            ImpressoraLC impressora = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());
            impressora.imprimir("TESTE DE IMPRESSAO\n");
            impressora.acionaGuilhotina();
        });
        item(jm_vendas, "Login vendedor (código)", () -> new LoginTelaVendedorCodigo(this).AbreTela());
        item(jm_vendas, "Login vendedor (senha)", () -> new LoginTelaVendedorSenha(this).AbreTela());
        item(jm_sistema, "Trocar usuário", () -> new LogoffTela(this, "PDV_TELA").setVisible(true));
        item(jm_sistema, "Sair", () -> System.exit(0));

        for (JMenu menu : new JMenu[]{jm_cadastros, jm_vendas, jm_financeiro, jm_fiscal, jm_estoque, jm_servicos, jm_relatorios, jm_configuracoes, jm_sistema}) {
            if (menu.getItemCount() > 0) {
                jmb_menu.add(menu);
            }
        }
        setJMenuBar(jmb_menu);
        setSize(1024, 700);
        setLocationRelativeTo(null);
    }

    private void item(JMenu menu, String nome, Acao acao) {
        JMenuItem jmi = new JMenuItem(nome);
        jmi.addActionListener(evt -> {
            try {
                acao.executar();
            } catch (Exception ex) {
                ex.printStackTrace();
                new MsgTelaAtencao(null, nome + "\n" + ex.getMessage()).setVisible(true);
            }
        });
        menu.add(jmi);
    }
}
