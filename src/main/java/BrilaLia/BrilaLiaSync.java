/*
 * Builds one snapshot of data for a synchronization run: a header describing the machine, the
 * token and the period, plus lists of records read from the local database. carregaSincronizar is
 * the entry point; it calls every loader in turn and stores each result in an FvSyncCadastro. Most
 * loaders select only rows whose datahora_alteracao lies inside the given window, while the
 * configuration and company loaders read by the system company id instead. Plans and routes run
 * extra queries per row to attach their child lists, and product photos are read from disk and
 * encoded as Base64 text. Every query goes through the connection returned by the inherited
 * getConnection.
 */
package BrilaLia;

import Conecxao.GenericDAO;

import LC_FV.FvCategoria;
import LC_FV.FvCliente;
import LC_FV.FvConfig;
import LC_FV.FvConfigGlobal;
import LC_FV.FvEmpresa;
import LC_FV.FvEstoqueSaldo;
import LC_FV.FvFabricante;
import LC_FV.FvPagamento;
import LC_FV.FvRenmeFen;
import LC_FV.FvRenmeFenParcela;
import LC_FV.FvProduto;
import LC_FV.FvProdutoFoto;
import LC_FV.FvRota;
import LC_FV.FvRotaCliente;
import LC_FV.FvRotaUsuario;
import LC_FV.FvCyroDor;
import LC_FV.FvSincronismo;
import LC_FV.FvSubcategoria;
import LC_FV.FvSyncCadastro;
import LC_FV.FvUnidade;
import LC_FV.FvUsuario;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Base64;

/**
 * The class declares no fields of its own, so each method depends only on its arguments, the
 * inherited connection and the static state read through CyroDor_2.
 */
public class BrilaLiaSync extends GenericDAO {

    /**
     * Fills the result in a fixed order, starting with the header, so the token lookup happens
     * before any list query. Each call is synchronous and any exception propagates at once, so the
     * caller gets either a complete object or no object at all. id_empresa reaches only the header
     * and the stock balances; the other lists either ignore the company or take it from
     * CyroDor_2.getEmpresaSistema(). Both date strings are passed unchanged to every windowed
     * query.
     */
    public FvSyncCadastro carregaSincronizar(int id_empresa, String dataHoraInicial, String dataHoraFinal) throws Exception {
        FvSyncCadastro sync = new FvSyncCadastro();
        sync.setSincronismo(getSincronismo(id_empresa, dataHoraInicial, dataHoraFinal));
        // The two configuration lists carry no date window, so they are sent in full on every run.
        sync.setConfigsGlobal(getConfigGlobal());
        sync.setConfigs(getConfig());
        // The window is passed here but getEmpresa does not use it, so the company row is sent on
        // every run.
        sync.setEmpresas(getEmpresa(dataHoraInicial, dataHoraFinal));
        sync.setCategorias(getListaCategoria(dataHoraInicial, dataHoraFinal));
        sync.setClientes(getListaCliente(dataHoraInicial, dataHoraFinal));
        sync.setEstoqueSaldos(getListaEstoqueSaldo(id_empresa, dataHoraInicial, dataHoraFinal));
        sync.setFabricantes(getListaFabricante(dataHoraInicial, dataHoraFinal));
        sync.setPagamentos(getListaPagamento(dataHoraInicial, dataHoraFinal));
        // Plan records go into the payment-plan slot, and each one already holds its active
        // installments.
        sync.setPlanoPagamentos(getListaRenmeFen(dataHoraInicial, dataHoraFinal));
        sync.setProdutos(getListaProduto(dataHoraInicial, dataHoraFinal));
        sync.setSubcategorias(getListaSubcategoria(dataHoraInicial, dataHoraFinal));
        sync.setUnidades(getListaUnidade(dataHoraInicial, dataHoraFinal));
        sync.setUsuarios(getListaUsuario(dataHoraInicial, dataHoraFinal));
        // Photos use the same product filter as getListaProduto, so a product changed in the
        // window contributes its row above and up to three photo entries here.
        sync.setProdutoFotos(getListaFotoProduto(dataHoraInicial, dataHoraFinal));
        // Routes are loaded last, and each one brings its client and user links.
        sync.setRotas(getListaRota(dataHoraInicial, dataHoraFinal));
        return sync;
    }

    /**
     * Describes the run itself rather than any table data: the network identity of this machine,
     * the company token, both version strings and the requested period. The token comes from the
     * BrilaLia configuration stored for id_empresa. The period is converted by
     * Funcoes.formataDataHoraZone only for this header; the list queries receive the unconverted
     * strings.
     */
    public FvSincronismo getSincronismo(int id_empresa, String dataInicial, String dataFinal) throws Exception {
        BrilaLiaConfigDao brilaLiaConfigDao = new BrilaLiaConfigDao();

        FvSincronismo sincronismo = new FvSincronismo();
        sincronismo.setIdEmpresa(id_empresa);
        sincronismo.setIp(Funcoes.getIp());
        sincronismo.setIpPublico(Funcoes.getIpPublico());
        sincronismo.setHostName(Funcoes.getNomeComputador());
        sincronismo.setMac(Funcoes.getMac());
        sincronismo.setTokenSincronizador(brilaLiaConfigDao.getBrilaLiaConfig(id_empresa).getBrilaLiaToken().getToken());
        sincronismo.setVersaoLcSistemas(CyroDor_2.getVersao());
        sincronismo.setVersaoSincronizador(FvCyroDor.getVersaoSincronizador());
        sincronismo.setPeriodoInicial(Funcoes.formataDataHoraZone(dataInicial));
        sincronismo.setPeriodoFinal(Funcoes.formataDataHoraZone(dataFinal));
        return sincronismo;
    }

    /**
     * Reads the config rows of the system company with no date filter, adding one entry per
     * matching row and returning an empty list when none match.
     */
    public ArrayList<FvConfigGlobal> getConfigGlobal() throws Exception {
        ArrayList<FvConfigGlobal> lista = new ArrayList();

        // The company id is concatenated into the SQL text as a quoted literal, so this statement
        // has no placeholders to bind and executes directly.
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "id,id_empresa,estoque_vender_sem_estoque,estoque_nome_tab_preco1,"
                + "estoque_nome_tab_preco2,estoque_nome_tab_preco3,estoque_nome_tab_preco4,"
                + "cadastros_cliente_obrigatorio_cpf from config "
                + "where id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            FvConfigGlobal configGlobal = new FvConfigGlobal();

            configGlobal.setId(rs.getInt("id"));
            configGlobal.setIdEmpresa(rs.getInt("id_empresa"));
            // Flags such as estoque_vender_sem_estoque are carried as the database text, not
            // converted to booleans.
            configGlobal.setEstoqueVenderSemEstoque(rs.getString("estoque_vender_sem_estoque"));
            configGlobal.setEstoqueNomeTabPreco1(rs.getString("estoque_nome_tab_preco1"));
            configGlobal.setEstoqueNomeTabPreco2(rs.getString("estoque_nome_tab_preco2"));
            configGlobal.setEstoqueNomeTabPreco3(rs.getString("estoque_nome_tab_preco3"));
            configGlobal.setEstoqueNomeTabPreco4(rs.getString("estoque_nome_tab_preco4"));
            configGlobal.setCadastrosClienteObrigatorioCpf(rs.getString("cadastros_cliente_obrigatorio_cpf"));

            lista.add(configGlobal);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Follows the same pattern as getConfigGlobal but against forcavendaconfig, returning id,
     * company and the default price table setting; the list is empty when the company has no row.
     */
    public ArrayList<FvConfig> getConfig() throws Exception {
        ArrayList<FvConfig> lista = new ArrayList();

        PreparedStatement stmt = getConnection().prepareStatement("select id,id_empresa,preco_tabelapadrao "
                + "from forcavendaconfig where id_empresa = '" + CyroDor_2.getEmpresaSistema().getId() + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            FvConfig config = new FvConfig();

            config.setId(rs.getInt("id"));
            config.setIdEmpresa(rs.getInt("id_empresa"));
            config.setPrecoTabelaPadrao(rs.getString("preco_tabelapadrao"));

            lista.add(config);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Selects the company whose id CyroDor_2 reports as the system company. Both date arguments
     * are accepted but never referenced in the query, so the result does not depend on the window.
     */
    public ArrayList<FvEmpresa> getEmpresa(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvEmpresa> lista = new ArrayList();

        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "id,id_estados,id_cidades,cnpj,ie,im,fantasia,razao_social,endereco,numero,bairro,cep,telefone,"
                + "email,juros_diario,multa,crt,cnae,codigo_revenda,ativo from empresa "
                + "where id = '" + CyroDor_2.getEmpresaSistema().getId() + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            FvEmpresa empresa = new FvEmpresa();

            empresa.setId(rs.getInt("id"));
            empresa.setIdEstados(rs.getInt("id_estados"));
            empresa.setIdCidades(rs.getInt("id_cidades"));
            empresa.setCnpj(rs.getString("cnpj"));
            empresa.setIe(rs.getString("ie"));
            empresa.setIm(rs.getString("im"));
            empresa.setFantasia(rs.getString("fantasia"));
            empresa.setRazaoSocial(rs.getString("razao_social"));
            empresa.setEndereco(rs.getString("endereco"));
            empresa.setNumero(rs.getString("numero"));
            empresa.setBairro(rs.getString("bairro"));
            empresa.setCep(rs.getString("cep"));
            empresa.setTelefone(rs.getString("telefone"));
            empresa.setEmail(rs.getString("email"));
            // getDouble turns a NULL interest or fine into 0.0, so a missing value and zero look
            // the same to the receiver.
            empresa.setJurosDiario(rs.getDouble("juros_diario"));
            empresa.setMulta(rs.getDouble("multa"));
            empresa.setCrt(rs.getString("crt"));
            empresa.setCnae(rs.getString("cnae"));
            empresa.setCodigoRevenda(rs.getString("codigo_revenda"));
            empresa.setAtivo(rs.getString("ativo"));

            lista.add(empresa);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Serves as the template for the windowed loaders: prepare a select with two placeholders,
     * bind the start and end strings, map each row to a DTO by column name, then close the result
     * set and the statement. BETWEEN includes both ends, so a row changed exactly at the start or
     * end time is picked up, and the same row can reappear if consecutive windows share a
     * boundary. The bounds are bound as text, leaving their comparison with datahora_alteracao to
     * the database.
     */
    public ArrayList<FvCategoria> getListaCategoria(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvCategoria> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select id,nome,comissao,ativo from categoria "
                + "where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvCategoria fvCategoria = new FvCategoria();
            fvCategoria.setId(rs.getInt("id"));
            fvCategoria.setNome(rs.getString("nome"));
            fvCategoria.setComissao(rs.getDouble("comissao"));
            fvCategoria.setAtivo(rs.getString("ativo"));
            lista.add(fvCategoria);
        }
        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * Returns clients changed within the window and leaves out ids 1 and 2 through the id > 2
     * condition. Columns are read by name, so the order of the select list does not need to match
     * the order of the setters below.
     */
    public ArrayList<FvCliente> getListaCliente(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvCliente> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "tabela_preco,pode_aprazo,data_cadastro,"
                + "email_adi,apelido_adi,estcivil_adi,sexo_adi,nascimento_adi,"
                + "mae_adi,pai_adi,limite_credito,tel_comercial,razao_social,"
                + "id,cpf_cnpj,id_cidade,id_estado,id_pais,id_vendedor,ie_indicador,"
                + "ie,im,nome,rg,endereco,numero,referencia,cep,bairro,telefone,fax,obs,ativo,tipo,"
                + "emissao,orgao from cliente "
                + "where id > 2 and datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {

            FvCliente cliente = new FvCliente();

            cliente.setId(rs.getInt("id"));
            cliente.setCpfCnpj(rs.getString("cpf_cnpj"));
            cliente.setIe(rs.getString("ie"));
            cliente.setIeIndicador(rs.getString("ie_indicador"));
            cliente.setIm(rs.getString("im"));
            cliente.setNome(rs.getString("nome"));
            cliente.setRg(rs.getString("rg"));
            cliente.setRazaoSocial(rs.getString("razao_social"));
            cliente.setEndereco(rs.getString("endereco"));
            cliente.setNumero(rs.getString("numero"));
            cliente.setReferencia(rs.getString("referencia"));
            cliente.setCep(rs.getString("cep"));
            cliente.setBairro(rs.getString("bairro"));
            cliente.setTelefone(rs.getString("telefone"));
            cliente.setTelComercial(rs.getString("tel_comercial"));
            cliente.setFax(rs.getString("fax"));
            // A NULL credit limit becomes 0.0 through getDouble.
            cliente.setLimiteCredito(rs.getDouble("limite_credito"));
            cliente.setObs(rs.getString("obs"));
            cliente.setAtivo(rs.getString("ativo"));
            cliente.setTipo(rs.getString("tipo"));
            cliente.setIdPais(rs.getInt("id_pais"));
            cliente.setIdEstado(rs.getInt("id_estado"));
            cliente.setIdCidade(rs.getInt("id_cidade"));
            cliente.setPaiAdi(rs.getString("pai_adi"));
            cliente.setMaeAdi(rs.getString("mae_adi"));
            // Dates such as nascimento_adi and data_cadastro pass through as text in whatever form
            // the driver returns, with no parsing here.
            cliente.setNascimentoAdi(rs.getString("nascimento_adi"));
            cliente.setSexoAdi(rs.getString("sexo_adi"));
            cliente.setEstcivilAdi(rs.getString("estcivil_adi"));
            cliente.setApelidoAdi(rs.getString("apelido_adi"));
            cliente.setEmailAdi(rs.getString("email_adi"));
            cliente.setEmissao(rs.getString("emissao"));
            cliente.setOrgao(rs.getString("orgao"));
            cliente.setDataCadastro(rs.getString("data_cadastro"));
            cliente.setPodeAprazo(rs.getString("pode_aprazo"));
            cliente.setTabelaPreco(rs.getString("tabela_preco"));
            // A client without a seller reads as 0, because getInt maps NULL to 0.
            cliente.setIdVendedor(rs.getInt("id_vendedor"));
            lista.add(cliente);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns one company's stock balances whose own datahora_alteracao lies in the window; the
     * join to produto keeps only balances whose product has tipo_produto PRODUTO. The date test is
     * on the balance, not the product, so a quantity change syncs even when the product did not
     * change. Example: a balance changed inside the window for a product last edited a month
     * earlier is sent, while the product row is not.
     */
    public ArrayList<FvEstoqueSaldo> getListaEstoqueSaldo(int id_empresa, String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvEstoqueSaldo> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "es.id,es.id_produto,es.id_empresa,es.id_localestoque,es.quantidade "
                + "from estoquesaldo es "
                + "inner join produto p on es.id_produto = p.id "
                + "where p.tipo_produto = 'PRODUTO' and "
                + "es.id_empresa = '" + id_empresa + "' "
                + "and es.datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvEstoqueSaldo estoqueSaldo = new FvEstoqueSaldo();
            estoqueSaldo.setId(rs.getInt("id"));
            estoqueSaldo.setIdProduto(rs.getInt("id_produto"));
            estoqueSaldo.setIdEmpresa(rs.getInt("id_empresa"));
            estoqueSaldo.setIdLocalEstoque(rs.getInt("id_localestoque"));
            // The quantity is read as a double, so fractional stock such as 2.5 is kept.
            estoqueSaldo.setQuantidade(rs.getDouble("quantidade"));
            lista.add(estoqueSaldo);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads manufacturers changed in the window, with only id, name and the active flag.
     */
    public ArrayList<FvFabricante> getListaFabricante(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvFabricante> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select id,nome,ativo from fabricante "
                + "where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvFabricante fabricante = new FvFabricante();
            fabricante.setId(rs.getInt("id"));
            fabricante.setNome(rs.getString("nome"));
            fabricante.setAtivo(rs.getString("ativo"));
            lista.add(fabricante);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads payment methods changed in the window. n_maxparcela and dias are kept as text here
     * rather than converted to numbers.
     */
    public ArrayList<FvPagamento> getListaPagamento(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvPagamento> lista = new ArrayList();

        PreparedStatement stmt = getConnection().prepareStatement("select id,tipo_fpag,nome,"
                + "pode_parcelar,n_maxparcela,dias,comissao_percentual,ativo from pagamento "
                + "where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvPagamento pagamento = new FvPagamento();
            pagamento.setId(rs.getInt("id"));
            pagamento.setTipoFpag(rs.getString("tipo_fpag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPodeParcelar(rs.getString("pode_parcelar"));
            pagamento.setnMaxParcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setComissaoPercentual(rs.getDouble("comissao_percentual"));
            pagamento.setAtivo(rs.getString("ativo"));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads payment plans changed in the window and, for each one, calls getListaRenmeFenParcela
     * while this result set is still open, so a window with N plans runs 1 + N queries; 4 plans
     * mean 5 statements. The installment lookup has no date filter, so every active installment of
     * a changed plan is sent, including ones that did not change.
     */
    public ArrayList<FvRenmeFen> getListaRenmeFen(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvRenmeFen> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select " + "id,id_pagamento,id_pagamentoentrada,"
                + "nome,tipo_plano,acrescimo,desconto,entrada_pode,entrada_dias," + "entrada_percentual,ativo from renmefen "
                + "where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvRenmeFen renmeFen = new FvRenmeFen();
            renmeFen.setId(rs.getInt("id"));
            renmeFen.setIdPagamento(rs.getInt("id_pagamento"));
            renmeFen.setIdPagamentoEntrada(rs.getInt("id_pagamentoentrada"));
            renmeFen.setNome(rs.getString("nome"));
            renmeFen.setTipoPlano(rs.getString("tipo_plano"));
            renmeFen.setAcrescimo(rs.getDouble("acrescimo"));
            renmeFen.setDesconto(rs.getDouble("desconto"));
            renmeFen.setEntradaPode(rs.getString("entrada_pode"));
            renmeFen.setEntradaDias(rs.getInt("entrada_dias"));
            renmeFen.setEntradaPercentual(rs.getDouble("entrada_percentual"));
            renmeFen.setAtivo(rs.getString("ativo"));
            // This must come after setId, because the installment query is keyed by the id just
            // read.
            renmeFen.setRenmeFenParcela(getListaRenmeFenParcela(renmeFen.getId()));
            lista.add(renmeFen);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns only the installments with ativo = '1' for the given plan, read from
     * planopagamentoparcela. Inactive installments are left out entirely rather than sent with
     * their flag. A plan with no active installments gets an empty list.
     */
    public ArrayList<FvRenmeFenParcela> getListaRenmeFenParcela(int id_renmefen) throws Exception {
        ArrayList<FvRenmeFenParcela> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select id,id_renmefen,dias,ativo "
                + "from planopagamentoparcela where id_renmefen = '" + id_renmefen + "' and ativo = '1';");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvRenmeFenParcela pagamentoParcela = new FvRenmeFenParcela();
            pagamentoParcela.setId(rs.getInt("id"));
            pagamentoParcela.setIdRenmeFen(rs.getInt("id_renmefen"));
            pagamentoParcela.setDias(rs.getInt("dias"));
            pagamentoParcela.setAtivo(rs.getString("ativo"));
            lista.add(pagamentoParcela);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads products of type PRODUTO changed in the window, including four price tiers with
     * margin, minimum quantity and maximum discount. The foto, foto2 and foto3 columns hold names
     * that getListaFotoProduto appends to the photo folder; the image bytes travel separately
     * through that method, which uses the same filter.
     */
    public ArrayList<FvProduto> getListaProduto(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvProduto> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "id,codigo,referencia,codigo_barras,nome,descricao,"
                + "id_categoria,id_fabricante,id_unidade,id_subcategoria,pode_desconto,"
                + "pode_fracionado,pode_comissao,preco_compra,valor_compra,"
                + "preco_custo,custo_medio,preco_venda,margem_ideal,"
                + "margem_lucro,desconto_max,preco_venda2,margem_lucro2,qtd_minimapv2,"
                + "desconto_max2,preco_venda3,margem_lucro3,qtd_minimapv3,desconto_max3,"
                + "preco_venda4,margem_lucro4,qtd_minimapv4,desconto_max4,ativo,observacoes,foto,"
                + "foto2,foto3,preco_promocao,data_promocaoinicial,data_promocaofinal,"
                + "comissao,comissao_valor,estoque_minimo,"
                + "estoque_max,qtd_embalagem from produto "
                + "where tipo_produto = 'PRODUTO' and datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {

            FvProduto produto = new FvProduto();
            produto.setId(rs.getInt("id"));
            produto.setCodigo(rs.getString("codigo"));
            produto.setReferencia(rs.getString("referencia"));
            produto.setCodigoBarras(rs.getString("codigo_barras"));
            produto.setNome(rs.getString("nome"));
            produto.setDescricao(rs.getString("descricao"));
            produto.setIdCategoria(rs.getInt("id_categoria"));
            produto.setIdFabricante(rs.getInt("id_fabricante"));
            produto.setIdUnidade(rs.getInt("id_unidade"));
            produto.setIdSubcategoria(rs.getInt("id_subcategoria"));
            produto.setPodeDesconto(rs.getString("pode_desconto"));
            produto.setPodeFracionado(rs.getString("pode_fracionado"));
            produto.setPodeComissao(rs.getString("pode_comissao"));
            produto.setPrecoCompra(rs.getDouble("preco_compra"));
            produto.setValorCompra(rs.getDouble("valor_compra"));
            produto.setPrecoCusto(rs.getDouble("preco_custo"));
            produto.setCustoMedio(rs.getDouble("custo_medio"));
            produto.setPrecoVenda(rs.getDouble("preco_venda"));
            produto.setMargemIdeal(rs.getDouble("margem_ideal"));
            produto.setMargemLucro(rs.getDouble("margem_lucro"));
            produto.setDescontoMax(rs.getDouble("desconto_max"));
            produto.setPrecoVenda2(rs.getDouble("preco_venda2"));
            produto.setMargemLucro2(rs.getDouble("margem_lucro2"));
            // Tiers 2 to 4 repeat one pattern: preco_vendaN, margem_lucroN, qtd_minimapvN and
            // desconto_maxN.
            produto.setQtdMinimapv2(rs.getDouble("qtd_minimapv2"));
            produto.setDescontoMax2(rs.getDouble("desconto_max2"));
            produto.setPrecoVenda3(rs.getDouble("preco_venda3"));
            produto.setMargemLucro3(rs.getDouble("margem_lucro3"));
            produto.setQtdMinimapv3(rs.getDouble("qtd_minimapv3"));
            produto.setDescontoMax3(rs.getDouble("desconto_max3"));
            produto.setPrecoVenda4(rs.getDouble("preco_venda4"));
            produto.setMargemLucro4(rs.getDouble("margem_lucro4"));
            produto.setQtdMinimapv4(rs.getDouble("qtd_minimapv4"));
            produto.setDescontoMax4(rs.getDouble("desconto_max4"));
            produto.setAtivo(rs.getString("ativo"));
            produto.setObservacoes(rs.getString("observacoes"));
            produto.setFoto(rs.getString("foto"));
            produto.setFoto2(rs.getString("foto2"));
            produto.setFoto3(rs.getString("foto3"));
            produto.setPrecoPromocao(rs.getDouble("preco_promocao"));
            // Promotion dates stay as text and are not compared with the current date here, so a
            // promotion is sent exactly as stored whether or not it is still running.
            produto.setDataPromocaoinicial(rs.getString("data_promocaoinicial"));
            produto.setDataPromocaofinal(rs.getString("data_promocaofinal"));
            produto.setComissao(rs.getDouble("comissao"));
            produto.setComissaoValor(rs.getDouble("comissao_valor"));
            produto.setEstoqueMinimo(rs.getDouble("estoque_minimo"));
            produto.setEstoqueMax(rs.getDouble("estoque_max"));
            produto.setQtdEmbalagem(rs.getDouble("qtd_embalagem"));

            lista.add(produto);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads subcategories changed in the window. id_categoria links each one to a category, but
     * that category is sent only when it also changed in the window.
     */
    public ArrayList<FvSubcategoria> getListaSubcategoria(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {

        ArrayList<FvSubcategoria> lista = new ArrayList();

        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "id,nome,id_categoria,ativo from subcategoria "
                + "where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            FvSubcategoria subcategoria = new FvSubcategoria();
            subcategoria.setId(rs.getInt("id"));
            subcategoria.setNome(rs.getString("nome"));
            subcategoria.setIdCategoria(rs.getInt("id_categoria"));
            subcategoria.setAtivo(rs.getString("ativo"));
            lista.add(subcategoria);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads units changed in the window, with id, description, name and the active flag.
     */
    public ArrayList<FvUnidade> getListaUnidade(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvUnidade> lista = new ArrayList();

        PreparedStatement stmt = getConnection().prepareStatement("select id,descricao,nome,ativo "
                + "from unidade where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvUnidade unidade = new FvUnidade();
            unidade.setId(rs.getInt("id"));
            unidade.setDescricao(rs.getString("descricao"));
            unidade.setNome(rs.getString("nome"));
            unidade.setAtivo(rs.getString("ativo"));
            lista.add(unidade);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads users changed in the window from every company, since the query has no id_empresa
     * condition; id_empresa is selected but not copied into the DTO.
     */
    public ArrayList<FvUsuario> getListaUsuario(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvUsuario> lista = new ArrayList();
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "id,id_empresa,cpf,rg,nome,endereco,telefone,celular,"
                + "login,senha,desconto_permitidocr,desconto_permitido,"
                + "comissao,data_nascimento,obs,permissoes,status,pode_brilalia,pode_brilalia_rota from usuario "
                + "where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            FvUsuario usuario = new FvUsuario();
            usuario.setId(rs.getInt("id"));
            usuario.setCpf(rs.getString("cpf"));
            usuario.setRg(rs.getString("rg"));
            usuario.setNome(rs.getString("nome"));
            usuario.setEndereco(rs.getString("endereco"));
            usuario.setTelefone(rs.getString("telefone"));
            usuario.setCelular(rs.getString("celular"));
            usuario.setLogin(rs.getString("login"));
            // login and senha are copied as stored in the table, with no transformation in this
            // method.
            usuario.setSenha(rs.getString("senha"));
            usuario.setDescontoPermitidocr(rs.getDouble("desconto_permitidocr"));
            usuario.setDescontoPermitido(rs.getDouble("desconto_permitido"));
            usuario.setComissao(rs.getDouble("comissao"));
            usuario.setDataNascimento(rs.getString("data_nascimento"));
            usuario.setObs(rs.getString("obs"));
            usuario.setPermissoes(rs.getString("permissoes"));
            usuario.setStatus(rs.getString("status"));
            usuario.setPodeBrilalia(rs.getString("pode_brilalia"));
            // The pode_brilalia_rota column feeds setPodeBrilaliaRotaVenda.
            usuario.setPodeBrilaliaRotaVenda(rs.getString("pode_brilalia_rota"));
            // funcao has no source column in this query and is always set to the empty string.
            usuario.setFuncao("");
            lista.add(usuario);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * For each product in the window, builds up to three photo entries by joining the configured
     * photo folder with each stored name and reading the file. A missing file, a path that is not
     * a regular file or a file over the size limit is skipped without error, while a failure
     * inside Files.readAllBytes throws and aborts the whole sync. Each entry carries the product
     * id, the stored name and the Base64 text, so one product can appear up to three times.
     */
    public ArrayList<FvProdutoFoto> getListaFotoProduto(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "id,foto,foto2,foto3 from produto "
                + "where tipo_produto = 'PRODUTO' and datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();
        // These six variables are overwritten on every row; they are declared outside the loop
        // only so they can be reused.
        String urlFoto = "";
        String urlFoto2 = "";
        String urlFoto3 = "";
        String foto = "";
        String foto2 = "";
        String foto3 = "";
        ArrayList<FvProdutoFoto> listaProdutoFoto = new ArrayList();

        while (rs.next()) {
            int id_produto = rs.getInt("id");

            foto = rs.getString("foto");
            foto2 = rs.getString("foto2");
            foto3 = rs.getString("foto3");

            // The folder is read from CyroDor_2.getConfig() on each use and concatenated directly,
            // so it must already end with a separator. Java string concatenation appends a NULL
            // column as the text null.
            urlFoto = CyroDor_2.getConfig().getEstoque_foto_local_produto() + foto;
            urlFoto2 = CyroDor_2.getConfig().getEstoque_foto_local_produto() + foto2;
            urlFoto3 = CyroDor_2.getConfig().getEstoque_foto_local_produto() + foto3;

            File fileFoto = new File(urlFoto);
            File fileFoto2 = new File(urlFoto2);
            File fileFoto3 = new File(urlFoto3);

            // only photos up to about 30 KB are sent
            if (fileFoto.exists() && fileFoto.isFile()) {
                // Integer division by 1000 lets anything up to 30,999 bytes through: 30,999 / 1000
                // = 30 passes, while 31,000 / 1000 = 31 is skipped. An empty file passes with 0.
                if ((fileFoto.length() / 1000) <= 30) {
                    byte[] fileContent = Files.readAllBytes(fileFoto.toPath());
                    // Base64 makes the data about a third larger: a 30,999-byte file gives 10,333
                    // groups of 3 bytes and encodes to 41,332 characters.
                    String fotoBase64 = Base64.getEncoder().encodeToString(fileContent);

                    FvProdutoFoto fvProdutoFoto = new FvProdutoFoto();
                    fvProdutoFoto.setIdProduto(id_produto);
                    fvProdutoFoto.setNome(foto);
                    fvProdutoFoto.setFoto(fotoBase64);
                    listaProdutoFoto.add(fvProdutoFoto);
                }
            }

            // The second and third photos get the same checks, each judged on its own, so a
            // product can send photos 1 and 3 while skipping an oversized photo 2.
            if (fileFoto2.exists() && fileFoto2.isFile()) {
                if ((fileFoto2.length() / 1000) <= 30) {
                    byte[] fileContent = Files.readAllBytes(fileFoto2.toPath());
                    String fotoBase64 = Base64.getEncoder().encodeToString(fileContent);

                    FvProdutoFoto fvProdutoFoto = new FvProdutoFoto();
                    fvProdutoFoto.setIdProduto(id_produto);
                    fvProdutoFoto.setNome(foto2);
                    fvProdutoFoto.setFoto(fotoBase64);
                    listaProdutoFoto.add(fvProdutoFoto);
                }
            }

            if (fileFoto3.exists() && fileFoto3.isFile()) {
                if ((fileFoto3.length() / 1000) <= 30) {
                    byte[] fileContent = Files.readAllBytes(fileFoto3.toPath());
                    String fotoBase64 = Base64.getEncoder().encodeToString(fileContent);

                    FvProdutoFoto fvProdutoFoto = new FvProdutoFoto();
                    fvProdutoFoto.setIdProduto(id_produto);
                    fvProdutoFoto.setNome(foto3);
                    fvProdutoFoto.setFoto(fotoBase64);
                    listaProdutoFoto.add(fvProdutoFoto);
                }
            }
        }

        rs.close();
        stmt.close();

        return listaProdutoFoto;
    }

    /**
     * Loads routes changed in the window, each with its full list of client and user links. The
     * link tables are not date filtered, and a link edited without a change to its route is not
     * resent here. With 5 routes the method runs 11 queries: one for the routes and two per route.
     */
    public ArrayList<FvRota> getListaRota(String dataAlteracaoInicio, String dataAlteracaoFim) throws Exception {
        ArrayList<FvRota> listaRota = new ArrayList();

        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "id,nome,tipo,ativo from rota "
                + "where datahora_alteracao between ? and ?;");
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            FvRota fvRota = new FvRota();
            fvRota.setId(rs.getInt("id"));
            fvRota.setNome(rs.getString("nome"));
            fvRota.setTipo(rs.getString("tipo"));
            fvRota.setAtivo(rs.getString("ativo"));

            ArrayList<FvRotaCliente> listaCliente = new ArrayList();

            // Each route gets its own statements while the outer route result set is still being
            // read. Per route, one query reads the client links and one reads the user links.
            PreparedStatement stmtRc = getConnection().prepareStatement("select "
                    + "id_rota,id_cliente from rotacliente "
                    + "where id_rota = " + fvRota.getId() + ";");

            ResultSet rsRc = stmtRc.executeQuery();

            while (rsRc.next()) {
                FvRotaCliente rotaCliente = new FvRotaCliente();
                rotaCliente.setIdRota(rsRc.getInt("id_rota"));
                rotaCliente.setIdCliente(rsRc.getInt("id_cliente"));
                listaCliente.add(rotaCliente);
            }

            // Each inner statement is closed before the next one opens, so at most the outer
            // statement and one inner statement are open at a time.
            rsRc.close();
            stmtRc.close();

            ArrayList<FvRotaUsuario> listaUsuario = new ArrayList();

            PreparedStatement stmtRu = getConnection().prepareStatement("select "
                    + "id_rota,id_usuario from rotausuario "
                    + "where id_rota = '" + fvRota.getId() + "';");

            ResultSet rsRu = stmtRu.executeQuery();

            while (rsRu.next()) {
                FvRotaUsuario rotaUsuario = new FvRotaUsuario();
                rotaUsuario.setIdRota(rsRu.getInt("id_rota"));
                rotaUsuario.setIdUsuario(rsRu.getInt("id_usuario"));
                listaUsuario.add(rotaUsuario);
            }
            rsRu.close();
            stmtRu.close();

            // Both lists are attached after their loops finish, and a route without links gets
            // empty lists rather than null.
            fvRota.setRotacliente(listaCliente);
            fvRota.setRotausuario(listaUsuario);

            listaRota.add(fvRota);
        }
        rs.close();
        stmt.close();

        return listaRota;
    }

}
