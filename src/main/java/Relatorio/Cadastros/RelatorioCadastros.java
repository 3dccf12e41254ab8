/*
 * Opens product, customer, supplier and user reports in on-screen Jasper viewers, with one public
 * method per report. Each method fills a map with its caller's filters and three shared values
 * read from CyroDor_2: getRodape under sistema, the system company's fantasia under empresa, and
 * the logo image under url_logo. It then loads a compiled .jasper file from the rel folder under
 * the working directory, fills it over a connection from a new GenericDAO and shows the result
 * maximized. The methods share no state and may be called in any order; each call opens its own
 * window.
 */
package Relatorio.Cadastros;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.util.ArrayList;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class RelatorioCadastros extends GenericDAO {

    /**
     * Both dates are passed through unparsed as the caller's strings under data_inicial and
     * data_final, so any format handling is left to the report.
     */
    public void clienteListagemAniversariante(final String empresas, String dataInicial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("data_inicial", dataInicial);
        parametros.put("data_final", dataFinal);
        parametros.put("empresas", empresas);

        // The path only resolves when the program is started from the folder that holds "rel".
        String url = System.getProperty("user.dir") + "/rel/REL_CADASTROS_CLIENTE_LISTAGEM_ANIVESSARIANTES.jasper";
        // fillReport loads the compiled file at this path, runs the report against the given
        // connection with these parameters and returns the filled pages. A missing file or a
        // failing query surfaces through the declared Exception before any window opens.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // The false argument stops the viewer from exiting the JVM when its window is closed, so
        // closing a report leaves the application running.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTROS_CLIENTE_LISTAGEM_ANIVESSARIANTES");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE lets this window stay usable while an application-modal dialog is
        // open elsewhere in the program.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The estado, cidade and bairro filters are forwarded under their own names next to empresas.
     * The title and the file name are separate literals and differ in spelling, so a rename must
     * touch both.
     */
    public void clienteCadastroCidadeBairro(String empresas, String estado, String cidade, String bairro) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("estado", estado);
        parametros.put("cidade", cidade);
        parametros.put("bairro", bairro);
        parametros.put("empresas", empresas);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_CADASTRO_CLINTE_CIDADE_BAIRRO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTRO_CLIENTE_CIDADE_BAIRRO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Filters by a single id_empresa key instead of the empresas key used by the listing methods,
     * together with convenio and cliente.
     */
    public void clienteConvenio(String id_empresa, String convenio, String cliente) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_empresa", id_empresa);
        parametros.put("convenio", convenio);
        parametros.put("cliente", cliente);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_CADASTROS_CLIENTE_LISTAGEM_CONVENIO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTROS_CLIENTE_LISTAGEM_CONVENIO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends only the empresas filter along with the three shared header values.
     */
    public void fornecedorListagm(String empresas) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("empresas", empresas);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_CADASTRO_FORNECEDOR_LISTAGEM.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTRO_FORNECEDOR_LISTAGEM");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The usuario argument is sent under the key id_usuario, and no company filter is added.
     */
    public void usuarioCartaoLogin(String usuario) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_usuario", usuario);

        String url = System.getProperty("user.dir") + "/rel/REL_CADASTRO_USUARIO_CARTAO_LOGIN.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTRO_USUARIO_CARTAO_LOGIN");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Builds an OR condition from the chosen price columns and hands it to the report as the sql
     * parameter, together with one boolean parameter for each chosen column.
     */
    public void custorMaiorQueVenda(final String empresa, boolean isPrecoVenda, boolean isPrecoVenda2, boolean isPrecoVenda3, boolean isPrecoVenda4, boolean isPrecoPromocao) throws Exception {
        final StringBuilder sql = new StringBuilder();
        final ArrayList<String> condicoes = new ArrayList<>();
        HashedMap parametros = new HashedMap();

        // Each true flag adds one comparison and one parameter. A false flag adds neither, so its
        // key is absent from the map rather than set to false. The first flag is stored as
        // isPrecoVenda1, not isPrecoVenda.
        if (isPrecoVenda) {
            condicoes.add("p.preco_custo > p.preco_venda");
            parametros.put("isPrecoVenda1", isPrecoVenda);
        }
        if (isPrecoVenda2) {
            condicoes.add("p.preco_custo > p.preco_venda2");
            parametros.put("isPrecoVenda2", isPrecoVenda2);
        }
        if (isPrecoVenda3) {
            condicoes.add("p.preco_custo > p.preco_venda3");
            parametros.put("isPrecoVenda3", isPrecoVenda3);
        }
        if (isPrecoVenda4) {
            condicoes.add("p.preco_custo > p.preco_venda4");
            parametros.put("isPrecoVenda4", isPrecoVenda4);
        }
        if (isPrecoPromocao) {
            condicoes.add("p.preco_custo > p.preco_promocao");
            parametros.put("isPrecoPromocao", isPrecoPromocao);
        }

        // For example, with only isPrecoVenda and isPrecoPromocao true, sql becomes "p.preco_custo
        // > p.preco_venda OR p.preco_custo > p.preco_promocao". With no flag set, the builder
        // stays empty and sql is sent as an empty string.
        if (!condicoes.isEmpty()) {
            sql.append(String.join(" OR ", condicoes));
        }
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        // The caller's empresa argument goes under empresas, while the empresa key holds the
        // system company's fantasia, as in the other methods.
        parametros.put("empresas", empresa);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("sql", sql.toString());

        String url = System.getProperty("user.dir") + "/rel/REL_CADASTRO_PRODUTO_PRECO_CUSTO_MAIOR_VENDA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_CADASTRO_PRODUTO_PRECO_CUSTO_MAIOR_VENDA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

}
