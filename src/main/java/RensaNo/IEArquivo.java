/*
 * Moves catalog, stock, customer and finance data between the database and an ISO-8859-1 XML file
 * through the JAXB-bound EstruturaExportacao structure. lerArquivoXml parses a file into the
 * shared tabelasXml field, and importar reads that field afterwards, so the two must be called in
 * that order. importar turns auto-commit off, runs one refresh step per table in a fixed order and
 * then commits, or rolls back and rethrows on any exception. Each refresh step deletes a table's
 * rows and inserts the file's items through IEDao. exportar ignores tabelasXml and builds a new
 * structure from the DAOs selected by its flags, then writes it to a timestamped file.
 */
package RensaNo;

import Categoria.CategoriaSub;
import Categoria.CategoriaSubDAO;
import Categoria.Categoria_2;

import Cest.CestDao;
import Cest.Cest_2;

import Cfop.CfopDao;
import Cfop.Cfop_2;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Cst.CstDao;
import Cst.Cst_2;

import Empresa.EmpresaDao;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;

import Fabricante.FabricanteDao;
import Fabricante.Fabricante_2;

import Fornecedor.FornecedorDAO;
import Fornecedor.Fornecedor_2;

import IxviNo.IxviNoDao;
import IxviNo.IxviNo_2;

import LocalEstoque.LocalEstoqueDao;
import LocalEstoque.LocalEstoque_2;

import Mensagens.MsgTelaOK;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Pagamento.PagamentoDao;

import Pagar.PagarDao;

import Produto.ProdutoDao;
import Produto.Produto_2;

import Receber.ReceberDao;

import CyroDor.CyroDor_2;

import Unidade.UnidadeDao;
import Unidade.Unidade_2;

import Util.Funcoes;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.ZoneId;

import javax.swing.JTable;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class IEArquivo extends GenericDAO {

    /**
     * Shared state between lerArquivoXml, which replaces it wholesale, and every atualiza method,
     * which reads one of its lists; exportar builds its own structure and never touches this
     * field.
     */
    public EstruturaExportacao tabelasXml = new EstruturaExportacao();

    /**
     * Bytes are decoded as ISO-8859-1 by the reader before StAX sees them, so the charset named in
     * the file's XML declaration does not decide decoding; this matches the encoding exportar sets
     * on its marshaller.
     */
    public void lerArquivoXml(String caminhoArquivo, JTable tabela) throws Exception {
        JAXBContext context;
        Unmarshaller un;
        context = JAXBContext.newInstance(EstruturaExportacao.class);
        un = context.createUnmarshaller();
        InputStream inputStream = new FileInputStream(new File(caminhoArquivo));
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "ISO-8859-1");
        // leitor sem DTD nem entidades externas
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xmlReader = xif.createXMLStreamReader(inputStreamReader);
        // The unmarshalled object replaces the previous contents, so a later importar works only
        // on the lists of this file.
        tabelasXml = (EstruturaExportacao) un.unmarshal(xmlReader);
        inputStream.close();
        inputStreamReader.close();
    }

    /**
     * Performs the per-row inserts for every atualiza method; the deletes are run here on the
     * connection from getConnection.
     */
    private IEDao iEDao = new IEDao();

    /**
     * Steps run in a fixed order: categories and subcategories, then the fiscal lookup tables,
     * then produto, then localestoque before estoque, and cliente last. Moving a step changes
     * which rows already exist when the later inserts run.
     */
    public void importar() throws Exception {
        Connection com = this.getConnection();
        // With auto-commit off, the deletes and inserts made on this connection become permanent
        // only at the commit below.
        com.setAutoCommit(false);
        try {

            atualizaCategoria();
            atualizaSubCategoria();
            atualizaFabricante();
            atualizaUnidade();
            atualizaFornecedor();

            atualizaNcm();
            atualizaCest();
            atualizaCfop();
            atualizaCst();
            atualizaIxviNo();

            atualizaProduto();

            atualizaLocalEstoque();
            atualizaEstoque();

            atualizaCliente();

            com.commit();

            // The success dialog opens only after the commit returns, so a rolled-back import
            // never shows it.
            new MsgTelaOK(null, "Tabelas importada com sucesso").setVisible(true);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Rollback discards the uncommitted work on this connection. The new exception carries
            // only the rollback notice plus the cause's message; the original stack trace is
            // printed but not chained.
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTA TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            // Runs after both commit and rollback, so the connection leaves importar with
            // auto-commit back on.
            com.setAutoCommit(true);
        }
    }

    private void atualizaCategoria() throws Exception {
        // An empty list skips the whole step, so the existing categoria rows stay in place rather
        // than being wiped. The same guard-delete-insert pattern is repeated by every atualiza
        // method below.
        if (tabelasXml.getCategoriaLista().size() > 0) {
            //LIMPA TABELA INTERNA          
            PreparedStatement stmt = getConnection().prepareStatement("delete from categoria;");
            stmt.executeUpdate();
            stmt.close();

            for (Categoria_2 categoria : tabelasXml.getCategoriaLista()) {
                iEDao.inseriCategoria(categoria);
            }
        }
    }

    private void atualizaSubCategoria() throws Exception {
        if (tabelasXml.getSubcategoriaLista().size() > 0) {
            //LIMPA TABELA INTERNA            
            PreparedStatement stmt = getConnection().prepareStatement("delete from subcategoria;");
            stmt.executeUpdate();
            stmt.close();

            for (CategoriaSub subCategoria : tabelasXml.getSubcategoriaLista()) {
                iEDao.inseriSubcategoria(subCategoria);
            }
        }
    }

    private void atualizaFabricante() throws Exception {
        if (tabelasXml.getFabricanteLista().size() > 0) {

            //LIMPA TABELA INTERNA
            PreparedStatement stmt = getConnection().prepareStatement("delete from fabricante;");
            stmt.executeUpdate();
            stmt.close();

            for (Fabricante_2 fabricante : tabelasXml.getFabricanteLista()) {
                iEDao.inseriFabricante(fabricante);
            }
        }
    }

    private void atualizaUnidade() throws Exception {
        if (tabelasXml.getUnidadeLista().size() > 0) {

            //LIMPA TABELA INTERNA          
            PreparedStatement stmt = getConnection().prepareStatement("delete from unidade;");
            stmt.executeUpdate();
            stmt.close();

            for (Unidade_2 unidade : tabelasXml.getUnidadeLista()) {
                iEDao.inseriUnidade(unidade);
            }
        }
    }

    private void atualizaFornecedor() throws Exception {
        if (tabelasXml.getFornecedorLista().size() > 0) {

            //LIMPA TABELA INTERNA          
            PreparedStatement stmt = getConnection().prepareStatement("delete from fornecedor;");
            stmt.executeUpdate();
            stmt.close();

            for (Fornecedor_2 fornecedor : tabelasXml.getFornecedorLista()) {
                iEDao.inseriFornecedor(fornecedor);
            }
        }
    }

    private void atualizaNcm() throws Exception {
        if (tabelasXml.getNcmLista().size() > 0) {

            //LIMPA TABELA INTERNA          
            PreparedStatement stmt = getConnection().prepareStatement("delete from ncm;");
            stmt.executeUpdate();
            stmt.close();

            for (Ncm_2 ncm : tabelasXml.getNcmLista()) {
                iEDao.inseriNcm(ncm);
            }
        }
    }

    private void atualizaCest() throws Exception {
        if (tabelasXml.getCestLista().size() > 0) {

            //LIMPA TABELA INTERNA          
            PreparedStatement stmt = getConnection().prepareStatement("delete from cest;");
            stmt.executeUpdate();
            stmt.close();

            for (Cest_2 cest : tabelasXml.getCestLista()) {
                iEDao.inseriCest(cest);
            }
        }
    }

    private void atualizaCfop() throws Exception {
        if (tabelasXml.getCfopLista().size() > 0) {

            //LIMPA TABELA INTERNA          
            PreparedStatement stmt = getConnection().prepareStatement("delete from cfop;");
            stmt.executeUpdate();
            stmt.close();

            for (Cfop_2 cfop : tabelasXml.getCfopLista()) {
                iEDao.inseriCfop(cfop);
            }
        }
    }

    private void atualizaCst() throws Exception {
        if (tabelasXml.getCstLista().size() > 0) {

            //LIMPA TABELA INTERNA  
            PreparedStatement stmt = getConnection().prepareStatement("delete from cst;");
            stmt.executeUpdate();
            stmt.close();

            for (Cst_2 cst : tabelasXml.getCstLista()) {
                iEDao.inseriCst(cst);
            }
        }
    }

    private void atualizaIxviNo() throws Exception {
        if (tabelasXml.getIxviNoLista().size() > 0) {

            //LIMPA TABELA INTERNA  
            PreparedStatement stmt = getConnection().prepareStatement("delete from ixvino;");
            stmt.executeUpdate();
            stmt.close();

            for (IxviNo_2 ixviNo : tabelasXml.getIxviNoLista()) {

                // Defaults are filled in before the insert for files that omit these fields:
                // pode_desonerado becomes "NAO", and motivo and indic_deduz become empty strings.
                if (ixviNo.getIcms_pode_desonerado() == null) {
                    ixviNo.setIcms_pode_desonerado("NAO");
                }

                if (ixviNo.getIcms_motivo_desonerado() == null) {
                    ixviNo.setIcms_motivo_desonerado("");
                }

                if (ixviNo.getIcms_indic_deduz_desonerado() == null) {
                    ixviNo.setIcms_indic_deduz_desonerado("");
                }

                iEDao.inseriIxviNo(ixviNo);
            }
        }
    }

    private void atualizaProduto() throws Exception {
        if (tabelasXml.getProdutoLista().size() > 0) {

            //LIMPA TABELA INTERNA 
            PreparedStatement stmt = getConnection().prepareStatement("delete from produto;");
            stmt.executeUpdate();
            stmt.close();

            for (Produto_2 produto : tabelasXml.getProdutoLista()) {

                // A missing taxable unit is stored as an empty string rather than null.
                if (produto.getTrib_unidadetributavel() == null) {
                    produto.setTrib_unidadetributavel("");
                }

                iEDao.inseriProduto(produto);
            }
        }
    }

    private void atualizaLocalEstoque() throws Exception {
        if (tabelasXml.getLocalEstoqueLista().size() > 0) {

            //LIMPA TABELA INTERNA 
            PreparedStatement stmt = getConnection().prepareStatement("delete from localestoque;");
            stmt.executeUpdate();
            stmt.close();

            for (LocalEstoque_2 localEstoque : tabelasXml.getLocalEstoqueLista()) {
                iEDao.inseriLocalEstoque(localEstoque);
            }
        }
    }

    private void atualizaEstoque() throws Exception {

        // Only the saldo list decides whether this step runs. When it has entries, ajusteestoque,
        // estoque and estoquesaldo are all cleared, in that order, before the saldo items are
        // inserted.
        if (tabelasXml.getEstoqueSaldoLista().size() > 0) {

            //LIMPA TABELA INTERNA 
            PreparedStatement stmt = getConnection().prepareStatement("delete from ajusteestoque;");
            stmt.executeUpdate();
            stmt.close();

            stmt = getConnection().prepareStatement("delete from estoque;");
            stmt.executeUpdate();
            stmt.close();

             stmt = getConnection().prepareStatement("delete from estoquesaldo;");
            stmt.executeUpdate();
            stmt.close();

            for (EstoqueSaldo estoqueSaldo : tabelasXml.getEstoqueSaldoLista()) {
                iEDao.inseriEstoque(estoqueSaldo);
            }
        }
    }

    private void atualizaCliente() throws Exception {
        if (tabelasXml.getClienteLista().size() > 0) {

            //LIMPA TABELA INTERNA 
            PreparedStatement stmt = getConnection().prepareStatement("delete from cliente;");
            stmt.executeUpdate();
            stmt.close();

            for (Cliente_2 cliente : tabelasXml.getClienteLista()) {
                // Every imported client has id_vendedor forced to 0 before insert, so no
                // salesperson link from the source database is kept.
                cliente.setId_vendedor(0);
                iEDao.inseriCliente(cliente);
            }
        }
    }

    /**
     * Each flag adds a group of lists to the file. podeLcWeb also adds company, payment and
     * timezone data, replaces the stock lists with all rows, rewrites product names and codes, and
     * zips the output.
     */
    public void exportar(String caminhoArquivo, boolean podeProduto, boolean podeEstoque, boolean podeCliente, boolean podeLcWeb, boolean podeFinanceiro) throws Exception {

        // The file name is the company's trade name with accents removed, an underscore, the
        // current date-time without separators and "_exportacao.xml"; for example, the trade name
        // "Loja São" yields "Loja Sao_" followed by the timestamp and "_exportacao.xml".
        String nomeArquivo = Funcoes.removerAcentos(CyroDor_2.getEmpresaSistema().getFantasia()).concat("_")
                .concat(Funcoes.getDataHoraSeparadoPcSemMascara())
                .concat("_exportacao.xml");

        File fileTXT = new File(caminhoArquivo + File.separator + nomeArquivo);
        // Removes any file already at this exact path before marshalling writes the new one.
        fileTXT.delete();

        JAXBContext context;
        Marshaller m;
        EstruturaExportacao tabelas = new EstruturaExportacao();

        if (podeProduto) {
            tabelas.setCategoriaLista(new CategoriaSubDAO().getListaCategoria());
            tabelas.setSubcategoriaLista(new CategoriaSubDAO().getListaSubCategoria());
            tabelas.setFabricanteLista(new FabricanteDao().getListaFabricante());
            tabelas.setUnidadeLista(new UnidadeDao().getLista());
            tabelas.setFornecedorLista(new FornecedorDAO().getLista());

            tabelas.setNcmLista(new NcmDao().getLista());
            tabelas.setCestLista(new CestDao().getLista());
            tabelas.setCfopLista(new CfopDao().getListaCfop());
            tabelas.setCstLista(new CstDao().getListaCst());
            tabelas.setIxviNoLista(new IxviNoDao().getLista());

            tabelas.setProdutoLista(new ProdutoDao().getListaProduto());
        }

        // For LcWeb exports this per-company block is skipped, because the LcWeb branch below
        // loads every local estoque and every saldo instead of only the active ones of the current
        // company.
        if (podeEstoque && podeLcWeb == false) {
            tabelas.setLocalEstoqueLista(new LocalEstoqueDao().getListaLocalEstoqueAtivo(CyroDor_2.getEmpresaSistema().getId()));
            tabelas.setEstoqueSaldoLista(new EstoqueDao().getListaEstoqueSaldoExportar(CyroDor_2.getEmpresaSistema().getId()));
        }

        if (podeCliente) {
            tabelas.setClienteLista(new ClienteDao().getListaCliente());
        }

        // Receivables and payables are written to the file, but importar has no step that reads
        // them back.
        if (podeFinanceiro) {
            tabelas.setReceberLista(new ReceberDao().getListaReceber());
            tabelas.setPagarLista(new PagarDao().getListaPagar());
        }

        if (podeLcWeb) {

            // Records the JVM's default zone id, for example "America/Sao_Paulo", so the receiver
            // knows which zone the exported times belong to.
            tabelas.setTimezone(ZoneId.systemDefault().toString());

            tabelas.setEmpresaLista(new EmpresaDao().getListaEmpresa());

            tabelas.setPagamentoLista(new PagamentoDao().getListaPagamento());
            tabelas.setLocalEstoqueLista(new LocalEstoqueDao().getListaLocalEstoque());
            tabelas.setEstoqueSaldoLista(new EstoqueDao().getListaEstoqueSaldo());

            // The product list is only filled here when podeProduto was also set. These edits
            // change only the objects being exported, never the database rows.
            if (!tabelas.getProdutoLista().isEmpty()) {
                for (Produto_2 p : tabelas.getProdutoLista()) {

                    p.setNome(Funcoes.removerAcentos(p.getNome()));

                    // Only products with pode_balanca equal to "S" get their codigo passed through
                    // removeZeroEsquerda; the comparison is case-sensitive, so "s" is left
                    // unchanged.
                    if (p.getPode_balanca().equals("S")) {
                        p.setCodigo(Funcoes.removeZeroEsquerda(p.getCodigo()));
                    }

                }
            }
        }

        context = JAXBContext.newInstance(EstruturaExportacao.class);
        m = context.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

        // ISO-8859-1 output matches the reader used by lerArquivoXml, so a file exported here
        // decodes the same way on import.
        m.setProperty("jaxb.encoding", "ISO-8859-1");
        m.marshal(tabelas, fileTXT);

        if (podeLcWeb != false) {
            Thread.sleep(1000);
            // The XML path is passed as both source and target of compactarParaZip, and the XML
            // file is deleted right after. With podeLcWeb set, the plain XML therefore does not
            // stay at that path.
            Funcoes.compactarParaZip(fileTXT.getPath(), fileTXT.getPath());
            fileTXT.delete();
        }

    }

}
