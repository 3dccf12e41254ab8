package Atualiza;

import Conecxao.GenericDAO;

import Fabricante.FabricanteDao;
import Fabricante.Fabricante_2;

import Mensagens.MsgTelaOK;

import Util.Funcoes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AtualizaMedArqCalretixDao extends GenericDAO {

    private boolean parar;
    private FabricanteDao fabricanteDao = new FabricanteDao();

    public void inicia(String localArquivo, boolean isAtualizarMedComReducao, boolean isAtualizaTudo, boolean isAtualizaPrecoCusto, String categoria) throws Exception {
        Connection con = getConnection();
        String sql = "";
        try {
            con.setAutoCommit(false);
            con.setSavepoint();
            //Salva o numero da maior edicao do arquivo
            int versao = getVersaoArquivo(localArquivo);
            int qtdLinhasArq = getQtdLinhasArq(localArquivo);
            int contador = 0;
            String linha;
            //abre o arquivo
            File arquivoLeitura = new File(localArquivo);
            FileReader reader = new FileReader(arquivoLeitura);
            BufferedReader leitor = new BufferedReader(reader);
            //le o arquivo
            while ((linha = leitor.readLine()) != null) {

                contador++;
                //define as variaveis do produto
                String codigo = linha.substring(0, 6).trim();
                String nome = Funcoes.removeEspacos(linha.substring(7, 23));
                String apresentacao = Funcoes.removeEspacos(linha.substring(43, 58));
                String nomeFab = Funcoes.removeEspacos(linha.substring(33, 43));
                String precoVenda = linha.substring(58, 68).trim();
                String precoFracao = linha.substring(68, 78).trim();
                String qtd_fracionada = linha.substring(78, 81).trim();
                String tabela = linha.substring(81, 82);
                String portaria = linha.substring(82, 85).trim();
                String edicao = linha.substring(85, 88).trim();
                String dataVigencia = linha.substring(88, 96);
                String precoCusto = linha.substring(96, 106).trim();
                String codigoBarras = linha.substring(106, 120).trim();
                String cod_interno = linha.substring(23, 33);
                String tipo_med = linha.substring(6, 7);
                String complemento = linha.substring(120, 122);
                String tipoControladoCodigo = linha.substring(122, 123);
                String principioAtivo = Funcoes.removeEspacos(linha.substring(123, 173));

                AtualizaMedArqCalretixTela.jProgressBar1.setValue(contador);
                AtualizaMedArqCalretixTela.jlb_status.setText(contador + "/" + qtdLinhasArq);
                if (parar == true) {
                    break;
                }

                //se a edicao da linha for igual a maior edicao do arquivo (com preco de venda) ou estiver marcado para atualizar tudo ele salva o produto novamente com o preco novo
                if ((Integer.parseInt(edicao) == versao && Double.parseDouble(precoVenda) > 0) || isAtualizaTudo) {

                    //se o preco da fracao estiver vazio salvo o valor normal de venda senao salvo o valor da fracao
                    precoCusto = precoFracao.trim().length() == 0 ? precoCusto : Funcoes.arredondarValor(Double.parseDouble(precoCusto) / Double.parseDouble(qtd_fracionada), 2, false) + "";
                    precoVenda = (precoFracao.trim().length() == 0) ? precoVenda : precoFracao;
                    boolean qtdFracionadaVazia = qtd_fracionada.equals("0") || qtd_fracionada.length() == 0;
                    String qtdFracionadaValor = qtd_fracionada;
                    qtd_fracionada = qtdFracionadaVazia ? "qtd_embalagem" : "'" + qtd_fracionada + "'";
                    tabela = tabela.equals("0") ? "MONITORADO" : "LIBERADO";
                    double margemLucro = Funcoes.arredondarValor(Funcoes.margemLucro(Double.parseDouble(precoCusto), Double.parseDouble(precoVenda)), 2, false);
                    //faz o update na tabela de produtos atualizando com o preco novo, o numero de lista e a data de vigencia
                    sql = "update produto set preco_compra = ?, preco_custo = ?," + ""
                            + "margem_lucro = '" + margemLucro + "',"
                            + "preco_antigo = preco_venda,"
                            + "preco_venda = ?,"
                            + "qtd_embalagem = " + (qtdFracionadaVazia ? "qtd_embalagem" : "?") + " ,"
                            + "portaria_med = ?,"
                            + "tabela_med = ?,"
                            + "data_vigencia_med = ?,"
                            + "edicao_calretix = ?, "
                            + "codigo_med = ? "
                            + "where (codigo_med = ? or codigo_barras = ?) and "
                            + "id_categoria in (" + categoria + ") "
                            + "and med_podeatualizar = 'S' ";

                    if (isAtualizarMedComReducao) {
                        sql += "and preco_venda  < ?";
                    }

                    PreparedStatement stmt = con.prepareStatement(sql);
                    int idx = 1;
                    stmt.setString(idx++, precoCusto);
                    stmt.setString(idx++, precoCusto);
                    stmt.setString(idx++, precoVenda);
                    if (!qtdFracionadaVazia) {
                        stmt.setString(idx++, qtdFracionadaValor);
                    }
                    stmt.setString(idx++, portaria);
                    stmt.setString(idx++, tabela);
                    stmt.setString(idx++, dataVigencia);
                    stmt.setString(idx++, edicao);
                    stmt.setString(idx++, codigo);
                    stmt.setString(idx++, codigo);
                    stmt.setString(idx++, codigoBarras);
                    if (isAtualizarMedComReducao) {
                        stmt.setString(idx++, precoVenda);
                    }
                    int retornoexecuteUpdate = stmt.executeUpdate();

                    if (retornoexecuteUpdate == 0 && !isExisteMedicamento(codigoBarras, codigo)) {
                        inserirMedNovo(codigo, codigoBarras, nome, apresentacao, principioAtivo, nomeFab, precoCusto, margemLucro, precoVenda, qtd_fracionada, edicao);
                    }
                    stmt.close();
                }

            }

            if (parar == true) {
                AtualizaMedArqCalretixTela.jlb_status.setText("Atualização Interrompida...");
                con.rollback();
            } else {
                con.commit();
                AtualizaMedArqCalretixTela.jProgressBar1.setValue(0);
                AtualizaMedArqCalretixTela.jlb_status.setText("Atualização Concluída...");
                new MsgTelaOK(null, "Medicamentos atualizados com sucesso").setVisible(true);
            }
            parar = false;
        } catch (Exception ex) {
            con.rollback();
            ex.printStackTrace();
            throw new Exception("Erro ao Atualizar MEdicamentos: " + ex.getMessage() + "\nSQL:" + sql);
        } finally {
            con.setAutoCommit(true);
        }
    }

    public void parar() {
        parar = true;
    }

    public int getQtdLinhasArq(String localArq) throws Exception {
        File file = new File(localArq);
        FileReader reader = new FileReader(file);
        LineNumberReader linhaLeitura = new LineNumberReader(reader);
        linhaLeitura.skip(file.length());
        int qtdLinha = linhaLeitura.getLineNumber();
        reader.close();
        linhaLeitura.close();
        return qtdLinha;
    }

    public int getVersaoArquivo(String localArq) throws Exception {
        //abre o arquivo
        File file = new File(localArq);
        FileReader reader = new FileReader(file);
        BufferedReader leitor = new BufferedReader(reader);
        String linha = null;
        //le o arquivo
        int edicao = 0;
        while ((linha = leitor.readLine()) != null) {
            int ver = Integer.parseInt(linha.substring(85, 88).trim());
            if (ver > edicao) {
                edicao = ver;
            }
        }
        reader.close();
        leitor.close();
        return edicao;
    }

    public int getVersaoInstalada() throws Exception {
        //prepara um select para o banco de dados para saber qual é a lista mais atual do banco de dados 
        PreparedStatement stmt = getConnection().prepareStatement("SELECT max(edicao_calretix) versao FROM produto p");
        //armazene isso em um resultset
        ResultSet rs = stmt.executeQuery();
        //cria a variavel
        int versao = 0;
        //se tiver retorno dele
        if (rs.next()) {
            //recebe a versao mais atual instalada
            versao = rs.getInt(1);
            //se nao ele recebe o 0
        } else {
            versao = 0;
        }
        //depois de pegar os dados ele encerra o resultset e o statement
        rs.close();
        stmt.close();
        //retorna em forma de int
        return versao;
    }

    public void inserirMedNovo(String codigo, String codigoBarras, String nome, String apresentacao, String principioAtivo, String nomeFabricante, String precoCusto, double margemLucro, String precoVenda, String quantidadeEmbalagem, String edicao) throws Exception {

        principioAtivo = principioAtivo.replaceAll("'", "");
        nome = nome.replaceAll("'", "");
        apresentacao = apresentacao.replaceAll("'", "");
        nome = nome.replaceAll("'", "").replaceAll("\\*", "");
        nome = (nome + " " + apresentacao).toUpperCase();
        nomeFabricante = nomeFabricante.replaceAll("'", "");
        quantidadeEmbalagem = quantidadeEmbalagem.equalsIgnoreCase("qtd_embalagem") ? "1" : quantidadeEmbalagem.replaceAll("^'|'$", "");
        Fabricante_2 fabricanteNome = fabricanteDao.getFabricanteNome(nomeFabricante);
        if (fabricanteNome.getId() == 0) {
            fabricanteNome.setNome(nomeFabricante);
            fabricanteNome.setAtivo("1");
            fabricanteDao.inserir(fabricanteNome);
            fabricanteNome.setId(Funcoes.getUltimoId());
        }

        PreparedStatement stmt = getConnection().prepareStatement("insert into produto (codigo,referencia,codigo_barras,nome,descricao,id_categoria,id_ncm,id_cest,id_fabricante,id_fornecedor,id_unidade,id_unidadeembalagem,id_subcategoria,id_empresa,pode_desconto,pode_balanca,pode_fracionado,pode_lote,preco_compra,preco_custo,custo_medio,preco_venda,margem_lucro,desconto_max,preco_venda2,margem_lucro2,qtd_minimapv2,desconto_max2,preco_venda3,margem_lucro3,qtd_minimapv3,desconto_max3,preco_venda4,margem_lucro4,qtd_minimapv4,desconto_max4,preco_antigo,valor_frete,ipi,preco_promocao,data_promocaoinicial,comissao,estoque,estoque_minimo,estoque_max,qtd_embalagem,qtd_diasvalidade,peso_bruto,peso_liquido,tipo_produto,origem_produto,ex_tipi,ativo,observacoes,foto,foto2,foto3,local,ref_cruzada1,ref_cruzada2,ref_cruzada3,ref_cruzada4,ref_cruzada5,ref_cruzada6,cod_ean,codigo_med,tipo_med,tabela_med,linha_med,ref_anvisa_med,portaria_med,rms_med,data_vigencia_med,edicao_calretix,comb_cprodanp,med_classeterapeutica,med_unidademedida,med_usoprolongado,med_podeatualizar,med_precovendafpop,med_margemfpop,med_apresentacaofpop,id_ixvino,estoque_tara,pode_atualizarncm,pode_lerpeso,zaltano_codigointerno,zaltano_produtonome,zaltano_datahoraalteracacao) values "
                + "( "
                + "'', '', "
                + "?, " //CODIGO DE BARRAS
                + "?, " //NOME
                + "?, " //DESCRICAO
                + "1, " //CATEGORIA default
                + "1, " //NCM - default
                + "1, " //CEST - default
                + fabricanteNome.getId() + ", " //FABRICANTE
                + "1, " //FORNECEDOR
                + "1, " //UNIDADE id_unidade
                + "0, " //unidadeEmbalagem
                + "1, " //subcategoria
                + "1, " //EMPRESA id_empresa
                + "'S', " //PODE desconto
                + "'N', " //Pode balanca
                + "'N', "//Pode fracionado
                + "'N', " //Pode lote
                + "?, " //PRECO COMPRA
                + "?, " //PRECO CUSTO
                + "0.0, " //custo medio
                + "?, " //PRECO VENDA
                + margemLucro + ", " //MARGEM LUCRO
                + "0.0, " //desconto max
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, "
                + "0.0, " //valor frete
                + "0.0, " //ipi
                + "0.0, " //preco promocao
                + "null, " //data promocao inicial
                + "0.0, " //comissao
                + "0.0, " //Estoque - 0
                + "0.0, " //Estoque minimo - 0
                + "0.0, " //Estoque maximo - 0
                + "?, " //qtd embalagem
                + "'0', " //DIAS DE validade
                + "0.0, "
                + "0.0, "
                + "'PRODUTO', " //Tipo de produto
                + "'0', " //origem produto - 0 - nacional
                + "'', " //EX TIPI - default
                + "'1', " //ATIVO S - ativo
                + "'', " //OBSERVACOES - default
                + "'', " //FOTO - default
                + "'', " //FOTO2 - default
                + "'', " //FOTO3 - default
                + "'', " //LOCAL - default
                + "'', "//Ref cruzada 1 - default
                + "'', "//Ref cruzada 2 - default
                + "'', "//Ref cruzada 3 - default
                + "'', "//Ref cruzada 4 - default
                + "'', "//Ref cruzada 5 - default
                + "'', "//Ref cruzada 6 - default
                + "null, "//EAN - default
                + "null, " //codigo_med
                + "' ', " //Tipo de medicamento
                + "' ', " //tabela_med
                + "' ', " //linha_med
                + "null, "//Ref anvisa med - default
                + "'', "//Portaria_med - default
                + "' .    .    .   - ', "//RMS - default
                + "null, " //Vigencia med
                + "null, "//edicao_calretix
                + "'', "//COMB CPROD ANP - default
                + "' ', "//CLASSE TERAPEUTICA
                + "' ', "//UNIDADE MEDIDA MED
                + "' ', "// MED USO PROLONGADO
                + "'S', " //MED PODE ATUALIZAR
                + "0.0, " //MED precovendafpop
                + "0.0, " //med margemfpop
                + "0.0, " //med apresentacaofpop
                + "'1', " //grupo tributacao
                + "'0.000'," //estoque tara
                + "'S'," //pode atualizar ncm
                + "'N'," //pode ler peso
                + "'',"
                + "'',"
                + "null"
                + ");");
        stmt.setString(1, codigoBarras);
        stmt.setString(2, nome);
        stmt.setString(3, principioAtivo);
        stmt.setDouble(4, Double.parseDouble(precoCusto));
        stmt.setDouble(5, Double.parseDouble(precoCusto));
        stmt.setDouble(6, Double.parseDouble(precoVenda));
        stmt.setString(7, quantidadeEmbalagem);
        stmt.executeUpdate();
        stmt.close();
    }

    public boolean isNomeCerto(String localArquivo) {
        File arquivoLeitura = new File(localArquivo);
        String ret = arquivoLeitura.getName().substring(0, 8);
        if (ret.equals("PROBARRA")) {
            return true;
        }
        return false;
    }

    private boolean isExisteMedicamento(String codigoBarras, String cod_medicamento) throws Exception {
        PreparedStatement stmt = null;
        stmt = getConnection().prepareStatement("select id from produto where ativo = '1' and (codigo_med = ? or codigo_barras = ?);");
        stmt.setString(1, cod_medicamento);
        stmt.setString(2, codigoBarras);

        ResultSet rs = stmt.executeQuery();
        boolean ret;
        if (rs.next()) {
            ret = true;
        } else {
            ret = false;
        }
        rs.close();
        stmt.close();
        return ret;
    }

}
