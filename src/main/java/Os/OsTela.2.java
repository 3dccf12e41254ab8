package Os;

import Cliente.ClienteDao;
import Cliente.ClienteTelaPesquisa;
import Cliente.Cliente_2;

import Estoque.EstoqueDao;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Produto.ProdutoDao;
import Produto.ProdutoPesquisarTela;
import Produto.Produto_2;
import ZenneLor.ZenneLor_2;
import ZenneLor.ZennelorTelaPesquisa;

import Servico.ServicoDao;
import Servico.ServicoTelaPesquisar;
import Servico.Servico_2;

import CyroDor.CyroDor_2;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

/**
 * Dialog for creating and editing a service order (OS), with its client, object fields, product
 * lines and service lines.
 */
public class OsTela extends JDialog {
    //CLASSES IMPLEMENTADAS
    
    private Os_2 osTemp = new Os_2();
    
    private Cliente_2 cliente = new Cliente_2();
    private ClienteDao clienteDao = new ClienteDao();
    
    private Usuario_2 vendedor = null; 
    private UsuarioDao usuarioDao = new UsuarioDao();    
    
    private Produto_2 produto = null;
    private Servico_2 servico = null;
    
    private ServicoDao servicoDao = new ServicoDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private EstoqueDao estoqueDao = new EstoqueDao();
    
    /**
     * Product and service lines of the order, kept apart from the table rows that display them.
     */
    private ArrayList<OsDet> listaProdutoDet = new ArrayList<>();
    private ArrayList<OsDet> listaServicoDet = new ArrayList<>();
    
    private ClienteTelaPesquisa clienteTelaPesquisa = new ClienteTelaPesquisa((JFrame) getParent());
    
    //PROPRIEDADES    
    private DefaultTableModel modeloProduto = null;
    
    /**
     * True once an existing order has been loaded by setOs.
     */
    private boolean editar = false;

    private JLabel jLabel35;
    private JTabbedPane jTabbedPane1;
    private JComboBox jcb_atendimento;
    private JComboBox jcb_prioridade;
    private JComboBox jcb_prodTipoDesc;
    private JComboBox jcb_servicoTecnico;
    private JComboBox jcb_servicoTipoDesc;
    private JComboBox jcb_situacao;
    private JDialog jd_descAcreProd;
    private JDialog jd_descAcreServ;
    private JLabel jlb_campo1;
    private JLabel jlb_campo10;
    private JLabel jlb_campo2;
    private JLabel jlb_campo3;
    private JLabel jlb_campo4;
    private JLabel jlb_campo5;
    private JLabel jlb_campo6;
    private JLabel jlb_campo7;
    private JLabel jlb_campo9;
    private CampoTexto jrf_codigos;
    private JTable jtb_Servico;
    private CampoTexto jtf_campo1;
    private CampoTexto jtf_campo10;
    private CampoTexto jtf_campo2;
    private CampoTexto jtf_campo3;
    private CampoTexto jtf_campo4;
    private CampoTexto jtf_campo5;
    private CampoTexto jtf_campo6;
    private CampoTexto jtf_campo7;
    private CampoTexto jtf_campo8;
    private CampoTexto jtf_campo9;
    private JFormattedTextField jtf_dataHoraAbertura;
    private JFormattedTextField jtf_dataHoraEntrega;
    private JFormattedTextField jtf_dataHoraPrevisao;
    private JFormattedTextField jtf_dataHoraTermino;
    private JTextArea jtf_defeito;
    private CampoValorNumerico jtf_descAcreProdPercentual;
    private CampoValorNumerico jtf_descAcreProdReais;
    private CampoValorNumerico jtf_descAcreProdValor;
    private CampoValorNumerico jtf_descAcreServPercentual;
    private CampoValorNumerico jtf_descAcreServReais;
    private CampoValorNumerico jtf_descAcreServValor;
    private JTextArea jtf_diagnostico;
    private JTextArea jtf_obs;
    private CampoValorNumerico jtf_produtoDesconto;
    private CampoTexto jtf_produtoIntBarras;
    private CampoTexto jtf_produtoNome;
    private CampoValorNumerico jtf_produtoPreco;
    private CampoValorNumerico jtf_produtoQuantidade;
    private CampoValorNumerico jtf_produtoSubTotal;
    private CampoValorNumerico jtf_produtoVlrdesc;
    private CampoTexto jtf_servicoCod;
    private CampoValorNumerico jtf_servicoDesconto;
    private CampoTexto jtf_servicoNome;
    private CampoValorNumerico jtf_servicoPreco;
    private CampoValorNumerico jtf_servicoQnt;
    private CampoValorNumerico jtf_servicoSubTotal;
    private CampoValorNumerico jtf_servicoVlrDesconto;
 
    /**
     * Loads an existing order into the screen. novo() runs first so the form starts from its reset
     * state, and editar is set only after it.
     */
    private void setOs(Os_2 os, ArrayList<OsDet> listProd, ArrayList<OsDet> listServ, OsObjeto osObjeto) {
        try {
            novo();
            editar=true;
            osTemp = os;
                    
            cliente = clienteDao.getCliente(os.getId_cliente());
            vendedor = usuarioDao.getUsuario(os.getId_usuario());
            
            // The lists passed in are kept by reference, not copied, so later changes to these
            // fields' lists are changes to the caller's lists.
            listaProdutoDet = listProd;
            listaServicoDet = listServ;
                        
            //CAIXA COMBO
            jcb_situacao.setSelectedItem(os.getSituacao());
            jcb_prioridade.setSelectedItem(os.getPrioridade());
            jcb_atendimento.setSelectedItem(os.getAtendimento());
            //CAIXA TEXTO            
            jtf_defeito.setText(os.getDefeito());
            jtf_diagnostico.setText(os.getDiagnostico());
            jtf_obs.setText(os.getObs());
            
            // The opening date is formatted without a null check. The other three dates may be
            // null and then show as empty text.
            jtf_dataHoraAbertura.setText(Funcoes.formataDataHoraBrasil(os.getData_hora()));
            jtf_dataHoraPrevisao.setText(os.getDatahora_previsao() == null ? "" : Funcoes.formataDataHoraBrasil(os.getDatahora_previsao()));
            jtf_dataHoraTermino.setText(os.getDatahora_termino() == null ? "" : Funcoes.formataDataHoraBrasil(os.getDatahora_termino()));
            jtf_dataHoraEntrega.setText(os.getDatahora_entrega() == null ? "" : Funcoes.formataDataHoraBrasil(os.getDatahora_entrega()));
            
            jrf_codigos.setText(os.getId()+"");
            
            // The client and vendor are looked up by id before this point, so setCliente shows the
            // stored client.
            setCliente();
            setObjteto(osObjeto);
            // Each line is added to its table one at a time. The order total is recalculated once,
            // after both loops.
            for (OsDet op : listaProdutoDet) {
                addProdutoTab(op);
            }
            
            for (OsDet osServico : listaServicoDet) {
                addServicoTab(osServico);
            }
            
            controleTotalOs();
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar OS", ex, getClass(), "setOs").setVisible(true);
        }
    }

    /**
     * Clears the product entry fields. The price field is set to "" and then to 0.0, so it ends at
     * zero.
     */
    private void limpaProduto() {
        jtf_produtoNome.setText("");
        jtf_produtoPreco.setText("");
        jtf_produtoIntBarras.setText("");
        jtf_produtoQuantidade.setText(0.0);
        jtf_produtoPreco.setText(0.0);
        jtf_produtoSubTotal.setText(0.0);
        jtf_produtoVlrdesc.setText(0.0);
        jtf_produtoDesconto.setText(0.0);
        jcb_prodTipoDesc.setSelectedIndex(0);
        // Dropping the selected product and re-enabling discount undoes any "N" discount lock from
        // the last product.
        produto = null;
        controlePodeDarDescontoProduto(true);
    }

    /**
     * Clears the service entry fields and re-enables discount, for the same reason as
     * limpaProduto.
     */
    private void limpaServico() {
        jtf_servicoCod.setText("");
        jtf_servicoNome.setText("");
        jtf_servicoPreco.setText(0.0);
        jtf_servicoQnt.setText(0.0);
        jtf_servicoDesconto.setText(0.0);
        jtf_servicoVlrDesconto.setText(0.0);
        jtf_servicoSubTotal.setText(0.0);
        jcb_servicoTecnico.setSelectedIndex(0);
        jcb_servicoTipoDesc.setSelectedIndex(0);
        controlePodeDarDescontoServico(true);
        servico = null;
    }

    /**
     * Loads an order only when the search dialog was finished; a cancelled search leaves the form
     * unchanged.
     */
    private void pesquisaOsTela() {
        OsPesquisar pesquisa = new OsPesquisar(null);
        pesquisa.setVisible();
        if (pesquisa.isFinalizado()) {
            setOs(pesquisa.getOS(), pesquisa.getOsProdutos(), pesquisa.getOsServicos(),pesquisa.getOsObjeto());
        }
    }

    /**
     * tipoPesquisa chooses the search mode: "R" searches by reference, "P" is the standard search,
     * and "C" searches by cross reference. Any other value opens the dialog with no search preset.
     * The text in the barcode/code field is passed as the search term.
     */
    private void pesquisarProdutoTela(String tipoPesquisa) {
        try {
            
            // Switches to tab index 2 before searching, so the product fields are on screen.
            if(jTabbedPane1.getSelectedIndex()!= 2)
                jTabbedPane1.setSelectedIndex(2);
            jtf_produtoQuantidade.requestFocus();
            ProdutoPesquisarTela produtoPesquisar = new ProdutoPesquisarTela(null);
            if (tipoPesquisa.equals("R")) {
                produtoPesquisar.setPesquisarPorReferencia(jtf_produtoIntBarras.getText());
            } else if (tipoPesquisa.equals("P")) {
                produtoPesquisar.setPesquisarPadrao(jtf_produtoIntBarras.getText());
            } else if (tipoPesquisa.equals("C")) {
                produtoPesquisar.setPesquisarPorReferenciaCruzada(jtf_produtoIntBarras.getText());
            }
    
            produtoPesquisar.setVisible(true);
            // A finished search loads the product and moves focus to quantity. A cancelled one
            // returns focus to the code field.
            if (produtoPesquisar.isFinalizado()) {
                produto = null;
                produto = produtoPesquisar.getProduto();
                setProduto(produto);
                // A product whose pode_desconto is "N" has discount entry disabled.
                if (produto.getPode_desconto().equals("N")) {
                    controlePodeDarDescontoProduto(false);
                }
                jtf_produtoQuantidade.requestFocus();
            } else {
                jtf_produtoIntBarras.requestFocus();
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisar produto", ex, getClass(), "pesquisarProdutoTela").setVisible(true);
        }
    }

    /**
     * Service search works the same way on tab index 3. Only "P" presets a search; the service
     * code field's text is the term.
     */
    private void pesquisarServicoTela(String tipoPesquisa) {
        if(jTabbedPane1.getSelectedIndex() != 3){
            jTabbedPane1.setSelectedIndex(3);
        }
        
        jcb_servicoTecnico.requestFocus();
        // The dialog receives this window's height and width.
        ServicoTelaPesquisar servicoPesquisar = new ServicoTelaPesquisar(null,getHeight(),getWidth());
        if (tipoPesquisa.equals("P")) {
            servicoPesquisar.pesquisaServicoPadrao(jtf_servicoCod.getText());
        }
        servicoPesquisar.setVisible(true);
        if (servicoPesquisar.isFinalizado()) {
            servico = servicoPesquisar.getServico();
            setServico(servico);
            if (servico.getPode_desconto().equals("N")) {
                controlePodeDarDescontoServico(false);
            }
            jcb_servicoTecnico.requestFocus();
        } else {
            jtf_servicoCod.requestFocus();
        }
    }

    /**
     * Reuses the single client search dialog. Each call sets it to active clients ("A") and
     * enables balance, registration and vendor filter.
     */
    private void pesquisaClienteTela() {
        jTabbedPane1.setSelectedIndex(1);
        
        clienteTelaPesquisa.setStatusCliente("A");
        clienteTelaPesquisa.setAtivaDesativaConsultaSaldoCliente(true);
        clienteTelaPesquisa.setAtivaDesativaCadCliente(true);
        clienteTelaPesquisa.setAtivaDesativaFiltroVendedor(true);
        clienteTelaPesquisa.exibirTela();
        if (clienteTelaPesquisa.isFinalizado()) {
            cliente = clienteTelaPesquisa.getCliente();
            setCliente();   
        }
    }

    /**
     * Resolves the typed product code. Empty text opens the standard search. A ".r" prefix
     * searches by reference and ".c" by cross reference. Otherwise it tries a direct lookup by
     * barcode or internal code.
     */
    private void pesquisaProdutoBarrasCodInt() {
        try {
            if (jtf_produtoIntBarras.getText().trim().length() != 0) {
                if (jtf_produtoIntBarras.getText().startsWith(".r")) {
                    pesquisarProdutoTela("R");
                } else if (jtf_produtoIntBarras.getText().startsWith(".c")) {
                    pesquisarProdutoTela("C");
                } else {
                    produto = null;
                    produto = produtoDao.pesquisaProdutoBarrasCodInternoAtivo(jtf_produtoIntBarras.getText());
                    // An id of 0 means the lookup found no active product.
                    if (produto.getId() != 0) {
                        // The product is accepted if the company's saleable stock is above zero,
                        // or if the configuration allows selling without stock ("SIM"). Otherwise
                        // a warning shows its name and price, and it is not loaded.
                        if (estoqueDao.getEstoqueSaldoVenda(CyroDor_2.getEmpresaSistema().getId(), produto.getId()) > 0
                                || CyroDor_2.getConfig().getEstoque_vender_sem_estoque().equals("SIM")) {
                            setProduto(produto);
                            if (produto.getPode_desconto().equals("N")) {
                                controlePodeDarDescontoProduto(false);
                            }
                            jtf_produtoQuantidade.requestFocus();
                        } else {
                            new MsgTelaAtencao(null, "Produto sem Estoque"
                                    + "\nDescrição: " + produto.getNome()
                                    + "\nPreço: " + Funcoes.formatoReal(produto.getPreco_venda())).setVisible(true);
                        }
                    } else if (!Funcoes.isInteiro(jtf_produtoIntBarras.getText())) {
                        pesquisarProdutoTela("P");

                    } else {
                        new MsgTelaAtencao(null, "Produto inexistente").setVisible(true);
                    }
                }
            } else {
                pesquisarProdutoTela("P");
            }

        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao pesquisaProdutoBarrasCodInt", ex, getClass(), "pesquisaProdutoBarrasCodInt").setVisible(true);
        }
    }

    /**
     * Looks up an active service when the code is an integer. Any other text, including empty,
     * opens the search dialog instead.
     */
    private void pesquisaServicoCod() {
        try {
            if (Funcoes.isInteiro(jtf_servicoCod.getText())) {
                servico = servicoDao.getServicoAtivo(jtf_servicoCod.getText());
                
                // An id of 0 means no active service has that code.
                if (servico.getId() != 0) {
                    setServico(servico);
                    if (servico.getPode_desconto().equals("N")) {
                        controlePodeDarDescontoServico(false);
                    }
                    jcb_servicoTecnico.requestFocus();
                } else {
                    new MsgTelaAtencao(null, "Servico inexistente").setVisible(true);
                }
            } else {
                pesquisarServicoTela("P");
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Pesquisar SERVIÇO", ex, getClass(), "pesquisaServicoCod").setVisible(true);
        }
    }

    /**
     * Returns the total quantity of a product over all product lines, since the same product may
     * appear on several lines. Example: lines of 2 and 3 for id 7 give 5.0. Returns 0 when the
     * product is not on the order.
     */
    private double isQuantidadeProd(int id_produto) {
        double v = 0;
        for (int i = 0; i < listaProdutoDet.size(); i++) {
            OsDet get = listaProdutoDet.get(i);
            if (get.getId_produto() == id_produto) {
                v = v + get.getQuantidade();
            }
        }
        return v;

    }

    /**
     * The object is valid when at least one of the ten fields has non-blank text. The
     * non-short-circuit & evaluates every field, and only all ten blank gives false.
     */
    private boolean isObjetoValido() {
        if (jtf_campo1.getText().trim().equals("") & jtf_campo2.getText().trim().equals("")
                & jtf_campo3.getText().trim().equals("") & jtf_campo4.getText().trim().equals("")
                & jtf_campo5.getText().trim().equals("") & jtf_campo6.getText().trim().equals("")
                & jtf_campo7.getText().trim().equals("") & jtf_campo8.getText().trim().equals("")
                & jtf_campo9.getText().trim().equals("") & jtf_campo10.getText().trim().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The product discount/surcharge dialog opens only when the product table has rows. Its three
     * values are zeroed on each opening.
     */
    private void tela_descontosProd() { 
        if (modeloProduto.getRowCount() == 0) {
            new MsgTelaAtencao(null, "Não existe(m) produto(s) na ordem de serviço\n").setVisible(true);
        } else {
            jtf_descAcreProdPercentual.setText(0.0);
            jtf_descAcreProdReais.setText(0.0);
            jtf_descAcreProdValor.setText(0.0);
            // Fixed 515x266 size. A null location centres the dialog on the screen. It is modal,
            // so this call blocks until the dialog closes.
            jd_descAcreProd.setSize(515, 266);
            jd_descAcreProd.setLocationRelativeTo(null);
            jd_descAcreProd.setModal(true);
            jd_descAcreProd.setVisible(true);
        }
    }

    /**
     * Same as the product version, checked against the service table's rows.
     */
    private void tela_descontosServ() {
        if (jtb_Servico.getRowCount() == 0) {
            new MsgTelaAtencao(null, "Não existe(m) serviço(s) na ordem de serviço\n").setVisible(true);
        } else {
            jtf_descAcreServPercentual.setText(0.0);
            jtf_descAcreServReais.setText(0.0);
            jtf_descAcreServValor.setText(0.0);
            jd_descAcreServ.setSize(515, 266);
            jd_descAcreServ.setLocationRelativeTo(null);
            jd_descAcreServ.setModal(true);
            jd_descAcreServ.setVisible(true);
        }
    }

    /**
     * Adds every line of the chosen product kit. The order total is recalculated only when a kit
     * was actually chosen.
     */
    private void tela_kitPrdutos() {
        try {
            ZennelorTelaPesquisa zennelorTelaPesquisa = new ZennelorTelaPesquisa(null);
            zennelorTelaPesquisa.setVisible(true);
            if (zennelorTelaPesquisa.isFinalizado()) {
                ZenneLor_2 zenneLor = zennelorTelaPesquisa.getZenneLor();
                setKitProduto(zenneLor.getListaZenneLorDet());
                controleTotalOs();
            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao exibir kit de produtos", ex, getClass(), "tela_kitProdutos").setVisible(true);
        }
    }

    /**
     * Labels and shows the object fields from the configuration. Field 1 is always visible and
     * only takes its label. Fields 2 to 10 are shown only when their configured name is non-empty.
     * A null name would throw here.
     */
    private void controleCamposObjeto() {
        jlb_campo1.setText(CyroDor_2.getConfig().getOs_objeto_nome1());
        jtf_campo2.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome2().equals("") && CyroDor_2.getConfig().getOs_objeto_nome2().length() > 0);
        jlb_campo2.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome2().equals("") && CyroDor_2.getConfig().getOs_objeto_nome2().length() > 0);
        jlb_campo2.setText(CyroDor_2.getConfig().getOs_objeto_nome2());
        jtf_campo3.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome3().equals("") && CyroDor_2.getConfig().getOs_objeto_nome3().length() > 0);
        jlb_campo3.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome3().equals("") && CyroDor_2.getConfig().getOs_objeto_nome3().length() > 0);
        jlb_campo3.setText(CyroDor_2.getConfig().getOs_objeto_nome3());
        jtf_campo4.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome4().equals("") && CyroDor_2.getConfig().getOs_objeto_nome4().length() > 0);
        jlb_campo4.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome4().equals("") && CyroDor_2.getConfig().getOs_objeto_nome4().length() > 0);
        jlb_campo4.setText(CyroDor_2.getConfig().getOs_objeto_nome4());
        jtf_campo5.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome5().equals("") && CyroDor_2.getConfig().getOs_objeto_nome5().length() > 0);
        jlb_campo5.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome5().equals("") && CyroDor_2.getConfig().getOs_objeto_nome5().length() > 0);
        jlb_campo5.setText(CyroDor_2.getConfig().getOs_objeto_nome5());
        jtf_campo6.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome6().equals("") && CyroDor_2.getConfig().getOs_objeto_nome6().length() > 0);
        jlb_campo6.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome6().equals("") && CyroDor_2.getConfig().getOs_objeto_nome6().length() > 0);
        jlb_campo6.setText(CyroDor_2.getConfig().getOs_objeto_nome6());
        jtf_campo7.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome7().equals("") && CyroDor_2.getConfig().getOs_objeto_nome7().length() > 0);
        jlb_campo7.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome7().equals("") && CyroDor_2.getConfig().getOs_objeto_nome7().length() > 0);
        jlb_campo7.setText(CyroDor_2.getConfig().getOs_objeto_nome7());
        jtf_campo8.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome8().equals("") && CyroDor_2.getConfig().getOs_objeto_nome8().length() > 0);
        // The label for field 8 is jLabel35, not a jlb_campo label.
        jLabel35.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome8().equals("") && CyroDor_2.getConfig().getOs_objeto_nome8().length() > 0);
        jLabel35.setText(CyroDor_2.getConfig().getOs_objeto_nome8());
        jtf_campo9.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome9().equals("") && CyroDor_2.getConfig().getOs_objeto_nome9().length() > 0);
        jlb_campo9.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome9().equals("") && CyroDor_2.getConfig().getOs_objeto_nome9().length() > 0);
        jlb_campo9.setText(CyroDor_2.getConfig().getOs_objeto_nome9());
        jtf_campo10.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome10().equals("") && CyroDor_2.getConfig().getOs_objeto_nome10().length() > 0);
        jlb_campo10.setVisible(!CyroDor_2.getConfig().getOs_objeto_nome10().equals("") && CyroDor_2.getConfig().getOs_objeto_nome10().length() > 0);
        jlb_campo10.setText(CyroDor_2.getConfig().getOs_objeto_nome10());
    }
}
