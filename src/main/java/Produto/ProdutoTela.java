/*
 * A create-and-edit dialog for product records. The constructor loads the active units,
 * categories, manufacturers, suppliers and IxviNo entries, and puts a blank first item in each
 * combo ahead of its list. Combo index i + 1 therefore stands for list index i, and both
 * setProduto and carregaProduto depend on that offset. A record enters through setProduto, from
 * the search or from setProdutoImportacaoNFe. salvar goes through carregaProduto, which copies the
 * form into the record and may register an NCM or generate a scale code, then verificaCampos, then
 * an insert or update, and finally rereads the record into produtoTemp2. Focus listeners on margin
 * and price keep the two in step with the cost.
 */
package Produto;

import Categoria.CategoriaSubDAO;
import Categoria.Categoria_2;

import Configuracao.Config;

import CyroDor.CyroDor_2;

import Fabricante.FabricanteDao;
import Fabricante.Fabricante_2;

import Fornecedor.FornecedorDAO;
import Fornecedor.Fornecedor_2;

import IxviNo.IxviNoDao;
import IxviNo.IxviNo_2;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Unidade.UnidadeDao;
import Unidade.Unidade_2;

import Util.Funcoes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import newpackage.CampoValorNumerico;

/**
 * Product registration form. Sale price and margin are kept in step with the cost price: typing
 * a margin gives the price (custo * (1 + margem / 100)), typing a price gives the margin. A saved
 * product is what getProdutoTemp2 returns (id 0 while nothing was saved), so the NF-e import can
 * link the line to it.
 */
public class ProdutoTela extends javax.swing.JDialog {

    private ProdutoDao produtoDao = new ProdutoDao();
    /**
     * Each list is in the same order as its combo after the blank first item.
     */
    private ArrayList<Unidade_2> listaUnidade = new ArrayList<>();
    private ArrayList<Categoria_2> listaCategoria = new ArrayList<>();
    private ArrayList<Fabricante_2> listaFabricante = new ArrayList<>();
    private ArrayList<Fornecedor_2> listaFornecedor = new ArrayList<>();
    private ArrayList<IxviNo_2> listaIxviNo = new ArrayList<>();
    /**
     * The record being edited; a new one has id 0. Fields the form does not show keep the values
     * read from the table or handed over by the NF-e import.
     */
    private Produto_2 produto = new Produto_2();
    /**
     * Replaced only after a successful save, by a fresh read of the saved id; novo and setProduto
     * leave it unchanged.
     */
    private Produto_2 produtoTemp2 = new Produto_2();

    public ProdutoTela(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setTitle("CADASTRO DE PRODUTOS");
        try {
            // If one load fails, the lists loaded before it keep their data and the rest stay
            // empty, so those combos offer only the blank item.
            listaUnidade = new UnidadeDao().getListaUnidadeAtivo();
            listaCategoria = new CategoriaSubDAO().getListaCategoriaAtivos();
            listaFabricante = new FabricanteDao().getListaFabricanteAtivos();
            listaFornecedor = new FornecedorDAO().getListaFornecedorAtivos();
            listaIxviNo = new IxviNoDao().getListaAtivo();
        } catch (Exception ex) {
            Logger.getLogger(ProdutoTela.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The blank item at index 0 means none and is saved as id 0.
        jcb_unidade.addItem("");
        for (Unidade_2 u : listaUnidade) {
            jcb_unidade.addItem(u.getDescricao());
        }
        jcb_categoria.addItem("");
        for (Categoria_2 c : listaCategoria) {
            jcb_categoria.addItem(c.getNome());
        }
        jcb_fabricante.addItem("");
        for (Fabricante_2 f : listaFabricante) {
            jcb_fabricante.addItem(f.getNome());
        }
        jcb_fornecedor.addItem("");
        for (Fornecedor_2 f : listaFornecedor) {
            jcb_fornecedor.addItem(f.getNome());
        }
        jcb_ixviNo.addItem("");
        for (IxviNo_2 g : listaIxviNo) {
            jcb_ixviNo.addItem(g.getNome());
        }
        // Origin of the goods (NF-e orig): codes 0 to 8, each shown with its label.
        for (int i = 0; i <= 8; i++) {
            jcb_origem.addItem(ProdutoFuncoes.getOrigem(String.valueOf(i)));
        }
        novo();
        setLocationRelativeTo(null);
    }

    /**
     * The product last saved by this form; id 0 while nothing was saved.
     */
    public Produto_2 getProdutoTemp2() {
        return produtoTemp2;
    }

    /**
     * Starts a new registration from a product read from an NF-e: its data and the line's
     * purchase, cost and PMC prices fill the form.
     */
    public void setProdutoImportacaoNFe(Produto_2 produtoNFe) {
        // setProduto keeps produtoNFe itself as the record being edited, so the fields the form
        // does not show travel into the save. The id is reset to 0 so salvar inserts.
        setProduto(produtoNFe);
        produto.setId(0);
        // setProduto ran with the incoming id and may have shown it, so the code field is cleared
        // again here.
        jtf_codigo.setText("");
        if (produtoNFe.getNcmCodigo() != null && jtf_ncm.getText().length() == 0) {
            jtf_ncm.setText(produtoNFe.getNcmCodigo());
        }
        // Runs only when the import brought a margin but no sale price. For example, cost 10 and
        // margin 30 give 13.00.
        if (jtf_precoVenda.getValor() == 0 && jtf_margem.getValor() != 0) {
            calculaPrecoVenda();
        }
    }

    /**
     * Sale price that gives the margin (percent) over the cost.
     */
    static double calculaPrecoVenda(double preco_custo, double margem_lucro) {
        // Rounds to cents. For example, cost 7.33 and margin 25 give 9.1625, which becomes 916
        // after scaling and rounding, and so 9.16.
        return Math.round(preco_custo * (1 + margem_lucro / 100) * 100) / 100d;
    }

    /**
     * Margin (percent) of the sale price over the cost; 0 without a cost.
     */
    static double calculaMargem(double preco_custo, double preco_venda) {
        // A zero or negative cost returns 0 instead of dividing by it, since a double division
        // would give Infinity or NaN.
        if (preco_custo <= 0) {
            return 0;
        }
        // For example, cost 8 and price 10 give (1.25 - 1) * 100 = 25.0.
        return Math.round((preco_venda / preco_custo - 1) * 100 * 100) / 100d;
    }

    void novo() {
        // A fresh record with id 0 makes the next save an insert.
        produto = new Produto_2();
        for (JTextField campo : new JTextField[]{jtf_codigo, jtf_codigoInterno, jtf_codigoBarras, jtf_nome, jtf_descricao,
            jtf_referencia, jtf_ncm, jtf_localizacao}) {
            campo.setText("");
        }
        for (CampoValorNumerico campo : new CampoValorNumerico[]{jtf_precoCompra, jtf_precoCusto, jtf_margem, jtf_precoVenda,
            jtf_precoPmc, jtf_descontoMax, jtf_estoqueMinimo}) {
            campo.setText(0);
        }
        jcb_unidade.setSelectedIndex(0);
        jcb_categoria.setSelectedIndex(0);
        jcb_fabricante.setSelectedIndex(0);
        jcb_fornecedor.setSelectedIndex(0);
        jcb_ixviNo.setSelectedIndex(0);
        jcb_origem.setSelectedIndex(0);
        // Defaults: discount allowed and active are checked, while fractional, scale and lot are
        // cleared.
        jcheckbox_podeDesconto.setSelected(true);
        jcheckbox_podeFracionado.setSelected(false);
        jcheckbox_podeBalanca.setSelected(false);
        jcheckbox_podeLote.setSelected(false);
        jcheckbox_ativo.setSelected(true);
        jtf_nome.requestFocus();
    }

    void setProduto(Produto_2 p) {
        // The same object is kept, so carregaProduto later writes the form into the caller's
        // record.
        produto = p;
        jtf_codigo.setText(p.getId() == 0 ? "" : String.valueOf(p.getId()));
        jtf_codigoInterno.setText(p.getCodigo());
        jtf_codigoBarras.setText(p.getCodigo_barras());
        jtf_nome.setText(p.getNome());
        jtf_descricao.setText(p.getDescricao());
        jtf_referencia.setText(p.getReferencia());
        // The code of the linked Ncm record is preferred; getNcmCodigo is the fallback.
        jtf_ncm.setText(p.getNcm().getCodigo() != null ? p.getNcm().getCodigo() : p.getNcmCodigo());
        jtf_localizacao.setText(p.getLocal());
        jtf_precoCompra.setText(p.getPreco_compra());
        jtf_precoCusto.setText(p.getPreco_custo());
        jtf_margem.setText(p.getMargem_lucro());
        jtf_precoVenda.setText(p.getPreco_venda());
        jtf_precoPmc.setText(p.getPreco_pmc());
        jtf_descontoMax.setText(p.getDesconto_max());
        jtf_estoqueMinimo.setText(p.getEstoque_minimo());
        // Reset to blank first so a unit missing from the active list shows as none. The match is
        // by id or, when id_unidade is 0, by description ignoring case, and the loop keeps the
        // last match.
        jcb_unidade.setSelectedIndex(0);
        for (int i = 0; i < listaUnidade.size(); i++) {
            if (listaUnidade.get(i).getId() == p.getId_unidade()
                    || (p.getId_unidade() == 0 && listaUnidade.get(i).getDescricao().equalsIgnoreCase(String.valueOf(p.getUnidade().getDescricao())))) {
                jcb_unidade.setSelectedIndex(i + 1);
            }
        }
        // Category, manufacturer, supplier and IxviNo are matched by id only, and a value not in
        // its active list shows blank.
        jcb_categoria.setSelectedIndex(0);
        for (int i = 0; i < listaCategoria.size(); i++) {
            if (listaCategoria.get(i).getId() == p.getId_categoria()) {
                jcb_categoria.setSelectedIndex(i + 1);
            }
        }
        jcb_fabricante.setSelectedIndex(0);
        for (int i = 0; i < listaFabricante.size(); i++) {
            if (listaFabricante.get(i).getId() == p.getId_fabricante()) {
                jcb_fabricante.setSelectedIndex(i + 1);
            }
        }
        jcb_fornecedor.setSelectedIndex(0);
        for (int i = 0; i < listaFornecedor.size(); i++) {
            if (listaFornecedor.get(i).getId() == p.getId_fornecedor()) {
                jcb_fornecedor.setSelectedIndex(i + 1);
            }
        }
        jcb_ixviNo.setSelectedIndex(0);
        for (int i = 0; i < listaIxviNo.size(); i++) {
            if (listaIxviNo.get(i).getId() == p.getId_ixvino()) {
                jcb_ixviNo.setSelectedIndex(i + 1);
            }
        }
        // The origin code and the combo index are the same number, so null or any text other than
        // a single digit 0 to 8 selects 0.
        jcb_origem.setSelectedIndex(p.getOrigem_produto() != null && p.getOrigem_produto().matches("[0-8]")
                ? Integer.parseInt(p.getOrigem_produto()) : 0);
        // Discount is checked unless the value is exactly "N", so null checks it. The three flags
        // after it need exactly "S". Active is checked for null or "1".
        jcheckbox_podeDesconto.setSelected(!"N".equals(p.getPode_desconto()));
        jcheckbox_podeFracionado.setSelected("S".equals(p.getPode_fracionado()));
        jcheckbox_podeBalanca.setSelected("S".equals(p.getPode_balanca()));
        jcheckbox_podeLote.setSelected("S".equals(p.getPode_lote()));
        jcheckbox_ativo.setSelected(p.getAtivo() == null || "1".equals(p.getAtivo()));
    }

    /**
     * Copies the form into the record being edited; the NCM code is looked up for its id.
     */
    Produto_2 carregaProduto() throws Exception {
        // a product sold by the scale gets the next scale code, as the scale export and the scale
        // barcode read it
        if (jcheckbox_podeBalanca.isSelected() && jtf_codigoInterno.getText().trim().length() == 0) {
            // Written into the field so the generated code is visible and kept even when
            // validation then refuses the save.
            jtf_codigoInterno.setText(new Balanca.BalancaDao().geraCodigoBalanca());
        }
        // Texts are trimmed, so whitespace-only input counts as empty in verificaCampos.
        produto.setCodigo(jtf_codigoInterno.getText().trim());
        produto.setCodigo_barras(jtf_codigoBarras.getText().trim());
        produto.setNome(jtf_nome.getText().trim());
        produto.setDescricao(jtf_descricao.getText().trim());
        produto.setReferencia(jtf_referencia.getText().trim());
        produto.setLocal(jtf_localizacao.getText().trim());
        produto.setPreco_compra(jtf_precoCompra.getValor());
        produto.setPreco_custo(jtf_precoCusto.getValor());
        produto.setMargem_lucro(jtf_margem.getValor());
        produto.setPreco_venda(jtf_precoVenda.getValor());
        produto.setPreco_pmc(jtf_precoPmc.getValor());
        produto.setDesconto_max(jtf_descontoMax.getValor());
        produto.setEstoque_minimo(jtf_estoqueMinimo.getValor());
        // Selected index minus one gives the list position. With the blank item the id becomes 0
        // and the Unidade object is left as it was.
        if (jcb_unidade.getSelectedIndex() > 0) {
            Unidade_2 unidade = listaUnidade.get(jcb_unidade.getSelectedIndex() - 1);
            produto.setId_unidade(unidade.getId());
            produto.setUnidade(unidade);
        } else {
            produto.setId_unidade(0);
        }
        // A blank category gives 0, which verificaCampos rejects; a blank manufacturer, supplier
        // or IxviNo simply stays 0.
        produto.setId_categoria(jcb_categoria.getSelectedIndex() > 0 ? listaCategoria.get(jcb_categoria.getSelectedIndex() - 1).getId() : 0);
        produto.setId_fabricante(jcb_fabricante.getSelectedIndex() > 0 ? listaFabricante.get(jcb_fabricante.getSelectedIndex() - 1).getId() : 0);
        produto.setId_fornecedor(jcb_fornecedor.getSelectedIndex() > 0 ? listaFornecedor.get(jcb_fornecedor.getSelectedIndex() - 1).getId() : 0);
        produto.setId_ixvino(jcb_ixviNo.getSelectedIndex() > 0 ? listaIxviNo.get(jcb_ixviNo.getSelectedIndex() - 1).getId() : 0);
        produto.setNcmCodigo(jtf_ncm.getText().trim());
        Ncm_2 ncm = jtf_ncm.getText().trim().length() == 0 ? new Ncm_2() : new NcmDao().getNcmCodigo(jtf_ncm.getText().trim());
        // An NCM not registered is registered with its code, active, as the NF-e import does.
        if (ncm.getId() == 0 && jtf_ncm.getText().trim().length() > 0) {
            ncm.setCodigo(jtf_ncm.getText().trim());
            ncm.setDescricao("");
            ncm.setAtivo("1");
            new NcmDao().inserir(ncm);
            // The id set here is what id_ncm receives below.
            ncm.setId(Funcoes.getUltimoId());
        }
        produto.setId_ncm(ncm.getId());
        produto.setNcm(ncm);
        // Stored as the combo index, "0" to "8", the same form setProduto reads back.
        produto.setOrigem_produto(String.valueOf(jcb_origem.getSelectedIndex()));
        // The flags are written as "S"/"N" and active as "1"/"0", matching what setProduto checks.
        produto.setPode_desconto(jcheckbox_podeDesconto.isSelected() ? "S" : "N");
        produto.setPode_fracionado(jcheckbox_podeFracionado.isSelected() ? "S" : "N");
        produto.setPode_balanca(jcheckbox_podeBalanca.isSelected() ? "S" : "N");
        produto.setPode_lote(jcheckbox_podeLote.isSelected() ? "S" : "N");
        produto.setAtivo(jcheckbox_ativo.isSelected() ? "1" : "0");
        // Set only when null, so a type that came with a loaded or imported record is kept.
        if (produto.getTipo_produto() == null) {
            produto.setTipo_produto("PRODUTO");
        }
        // Fields the form does not show that the NF-e invoicing, the scale export and a stock entry
        // read: blank texts, as an empty field gives them, no validity days, and the NCM kept as typed.
        if (produto.getTrib_unidadetributavel() == null) {
            produto.setTrib_unidadetributavel("");
        }
        if (produto.getComb_cprodanp() == null) {
            produto.setComb_cprodanp("");
        }
        if (produto.getQtd_diasvalidade() == null) {
            produto.setQtd_diasvalidade("0");
        }
        if (produto.getPode_atualizarncm() == null) {
            produto.setPode_atualizarncm("N");
        }
        // The creation time and company are set only while the id is 0, and the alteration time on
        // every call. Because this runs before validation, they are set even when the save is
        // refused.
        String agora = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        if (produto.getId() == 0) {
            produto.setDatahora_cadastro(agora);
            if (CyroDor_2.getEmpresaSistema() != null) {
                produto.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
            }
        }
        produto.setDatahora_alteracao(agora);
        return produto;
    }

    /**
     * The warning the form shows for this product, or null when it may be saved: name, unit,
     * category and a sale price are needed, a scale product needs a code (typed, or given by the
     * width balanca_n_digitos_codigo, 4 or 6), the barcode may not belong to another product, nor
     * the name unless the configuration allows it (cadastros_produto_duplicado_nome "S").
     */
    String verificaCampos(Produto_2 p) throws Exception {
        // The checks run in order and the first failure is the only message shown.
        if (p.getNome() == null || p.getNome().length() == 0) {
            return "Entre com o nome do produto";
        }
        if (p.getId_unidade() == 0) {
            return "Selecione a unidade do produto";
        }
        if (p.getId_categoria() == 0) {
            return "Selecione a categoria do produto";
        }
        if (p.getPreco_venda() <= 0) {
            return "Entre com o preço de venda";
        }
        if (p.getPreco_custo() < 0 || p.getPreco_compra() < 0) {
            return "Preço de compra e custo não podem ser negativos";
        }
        // The code is never null here because carregaProduto always sets trimmed text. It is empty
        // only when nothing was typed and no scale code was generated.
        if ("S".equals(p.getPode_balanca()) && p.getCodigo().length() == 0) {
            return "Produto de balança sem código interno: informe o código ou ajuste balanca_n_digitos_codigo (4 ou 6) em Configurações > Sistema";
        }
        // Passing the product's own id keeps an edited product from clashing with its own barcode.
        if (p.getCodigo_barras() != null && p.getCodigo_barras().length() > 0
                && produtoDao.verificaCodigoBarrasDuplicado(p.getCodigo_barras(), p.getId())) {
            return "Código de barras já cadastrado para outro produto";
        }
        Config config = CyroDor_2.getConfig();
        // With no configuration loaded, names must be unique.
        if ((config == null || !"S".equals(config.getCadastros_produto_duplicado_nome()))) {
            for (Produto_2 outro : produtoDao.pesquisa(p.getNome(), "P", true)) {
                // Only another id whose name is equal ignoring case counts as a duplicate.
                if (outro.getId() != p.getId() && outro.getNome().equalsIgnoreCase(p.getNome())) {
                    return "Já existe um produto com este nome";
                }
            }
        }
        return null;
    }

    /**
     * Saves the form: inserts a new product or updates the loaded one. Returns true when saved.
     */
    boolean salvar() {
        try {
            // carregaProduto may already have registered an NCM or generated a scale code, and
            // those stay even if the warning below stops the save.
            Produto_2 p = carregaProduto();
            String aviso = verificaCampos(p);
            if (aviso != null) {
                new MsgTelaAtencao(null, aviso).setVisible(true);
                return false;
            }
            if (p.getId() == 0) {
                // The id from inserir is written onto the edited record, so a second Salvar on the
                // same form updates instead of inserting again.
                p.setId(produtoDao.inserir(p));
            } else {
                produtoDao.alterar(p);
            }
            jtf_codigo.setText(String.valueOf(p.getId()));
            // The record is read again by id so getProdutoTemp2 gives the stored version.
            produtoTemp2 = produtoDao.getProdutoC(p.getId());
            new MsgTelaOK(null, "Produto salvo com sucesso").setVisible(true);
            return true;
        } catch (Exception ex) {
            // On a failure the form keeps its values and false is returned.
            Logger.getLogger(ProdutoTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro no salvar", ex, getClass(), "salvar").setVisible(true);
            return false;
        }
    }

    private void pesquisar() {
        ProdutoPesquisarTela produtoPesquisar = new ProdutoPesquisarTela(this);
        // Registration must reach products with no balance too, so the stock filter is turned off.
        produtoPesquisar.setPesquisarSemEstoque(true);
        produtoPesquisar.setVisible(true);
        if (produtoPesquisar.isFinalizado()) {
            // The search hands back a record read again by id, which becomes the record being
            // edited.
            setProduto(produtoPesquisar.getProduto());
        }
    }

    /**
     * Uses the cost as it stands in the field. Changing only the cost updates neither the price
     * nor the margin.
     */
    private void calculaPrecoVenda() {
        jtf_precoVenda.setText(calculaPrecoVenda(jtf_precoCusto.getValor(), jtf_margem.getValor()));
    }

    private void calculaMargem() {
        jtf_margem.setText(calculaMargem(jtf_precoCusto.getValor(), jtf_precoVenda.getValor()));
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jtf_codigo = new JTextField();
        // Shows the id only and is filled by setProduto and salvar.
        jtf_codigo.setEditable(false);
        jtf_codigoInterno = new JTextField();
        jtf_codigoBarras = new JTextField();
        jtf_nome = new JTextField();
        jtf_descricao = new JTextField();
        jtf_referencia = new JTextField();
        jtf_ncm = new JTextField();
        jtf_localizacao = new JTextField();
        jtf_precoCompra = new CampoValorNumerico();
        jtf_precoCusto = new CampoValorNumerico();
        jtf_margem = new CampoValorNumerico();
        jtf_precoVenda = new CampoValorNumerico();
        jtf_precoPmc = new CampoValorNumerico();
        jtf_descontoMax = new CampoValorNumerico();
        jtf_estoqueMinimo = new CampoValorNumerico();
        jcb_unidade = new JComboBox<>();
        jcb_categoria = new JComboBox<>();
        jcb_fabricante = new JComboBox<>();
        jcb_fornecedor = new JComboBox<>();
        jcb_ixviNo = new JComboBox<>();
        jcb_origem = new JComboBox<>();
        // The prototype fixes the combo width whatever the item texts are.
        jcb_origem.setPrototypeDisplayValue("0 - NACIONAL, EXETO AS INICIADAS");
        jcheckbox_podeDesconto = new JCheckBox("Pode desconto");
        jcheckbox_podeFracionado = new JCheckBox("Fracionado");
        jcheckbox_podeBalanca = new JCheckBox("Balança");
        jcheckbox_podeLote = new JCheckBox("Controla lote");
        jcheckbox_ativo = new JCheckBox("Ativo");
        jb_novo = new JButton("Novo");
        jb_pesquisar = new JButton("Pesquisar");
        jb_salvar = new JButton("Salvar");
        jb_sair = new JButton("Sair");

        // A margin typed over a cost gives the price; a price typed gives the margin.
        jtf_margem.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                calculaPrecoVenda();
            }
        });
        jtf_precoVenda.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                calculaMargem();
            }
        });
        jb_novo.addActionListener(evt -> novo());
        jb_pesquisar.addActionListener(evt -> pesquisar());
        jb_salvar.addActionListener(evt -> salvar());
        jb_sair.addActionListener(evt -> dispose());

        // Four columns hold two label and field pairs per row, in the order of linhas.
        JPanel campos = new JPanel(new GridLayout(0, 4, 6, 4));
        Object[][] linhas = {{"Código", jtf_codigo}, {"Código interno", jtf_codigoInterno}, {"Código de barras", jtf_codigoBarras},
            {"Nome", jtf_nome}, {"Descrição", jtf_descricao}, {"Referência", jtf_referencia}, {"Unidade", jcb_unidade},
            {"Categoria", jcb_categoria}, {"Fabricante", jcb_fabricante}, {"Fornecedor", jcb_fornecedor}, {"NCM", jtf_ncm}, {"Origem", jcb_origem}, {"Localização", jtf_localizacao},
            {"Preço de compra", jtf_precoCompra}, {"Preço de custo", jtf_precoCusto}, {"Margem %", jtf_margem},
            {"Preço de venda", jtf_precoVenda}, {"Preço PMC", jtf_precoPmc}, {"Desconto máx. %", jtf_descontoMax},
            {"Estoque mínimo", jtf_estoqueMinimo}, {"Grupo de tributação", jcb_ixviNo}};
        for (Object[] l : linhas) {
            campos.add(new JLabel((String) l[0]));
            // Every second element of each linhas entry must be a Component for this cast.
            campos.add((java.awt.Component) l[1]);
        }
        JPanel opcoes = new JPanel(new FlowLayout(FlowLayout.LEFT));
        opcoes.add(jcheckbox_podeDesconto);
        opcoes.add(jcheckbox_podeFracionado);
        opcoes.add(jcheckbox_podeBalanca);
        opcoes.add(jcheckbox_podeLote);
        opcoes.add(jcheckbox_ativo);
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.add(jb_novo);
        botoes.add(jb_pesquisar);
        botoes.add(jb_salvar);
        botoes.add(jb_sair);
        JPanel centro = new JPanel(new BorderLayout(6, 6));
        centro.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
        centro.add(campos, BorderLayout.NORTH);
        centro.add(opcoes, BorderLayout.CENTER);
        getContentPane().add(centro, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        pack();
    }

    // Variables declaration
    JTextField jtf_codigo;
    JTextField jtf_codigoInterno;
    JTextField jtf_codigoBarras;
    JTextField jtf_nome;
    JTextField jtf_descricao;
    JTextField jtf_referencia;
    JTextField jtf_ncm;
    JTextField jtf_localizacao;
    CampoValorNumerico jtf_precoCompra;
    CampoValorNumerico jtf_precoCusto;
    CampoValorNumerico jtf_margem;
    CampoValorNumerico jtf_precoVenda;
    CampoValorNumerico jtf_precoPmc;
    CampoValorNumerico jtf_descontoMax;
    CampoValorNumerico jtf_estoqueMinimo;
    JComboBox<String> jcb_unidade;
    JComboBox<String> jcb_categoria;
    JComboBox<String> jcb_fabricante;
    JComboBox<String> jcb_fornecedor;
    JComboBox<String> jcb_ixviNo;
    JComboBox<String> jcb_origem;
    JCheckBox jcheckbox_podeDesconto;
    JCheckBox jcheckbox_podeFracionado;
    JCheckBox jcheckbox_podeBalanca;
    JCheckBox jcheckbox_podeLote;
    JCheckBox jcheckbox_ativo;
    JButton jb_novo;
    JButton jb_pesquisar;
    JButton jb_salvar;
    JButton jb_sair;
    // End of variables declaration
}
